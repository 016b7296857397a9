package ordering.types.enums.tickorder

/** When a task runs: at the start or at the end of a client tick, or on its own executor thread. */
enum class TickOrder { TICK_PRE, TICK_POST, ASYNC }

/** The same orders under the name the scheduling helpers use. */
typealias TaskOrder = TickOrder
