/*
 * Maps each binding to its actions in insertion order. At the end of every client tick, it drains
 * each binding's press count.
 */
package input.client.binding.support.callbacks.press

import app.feature.Feature
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_304

/** Press handlers of key bindings: at the end of each client tick, every counted press runs the binding's handlers once. */
object KeyCallbacks {
    private val handlers = LinkedHashMap<class_304, MutableList<() -> Unit>>()

    init {
        // The while loop drains the count, so three presses within one tick run the actions three
        // times.
        ClientTickEvents.END_CLIENT_TICK.register {
            handlers.forEach { (binding, actions) ->
                while (binding.method_1436()) actions.forEach { it() }
            }
        }
    }

    /** Registers [handler]; one registered while a feature starts runs only while that feature is on. */
    fun register(binding: class_304, handler: () -> Unit) {
        val owner = Feature.starting
        // owner is captured at registration; a null owner makes the check true, so such a handler
        // always runs.
        handlers.getOrPut(binding) { ArrayList() } += { if (owner?.isActive() != false) handler() }
    }
}
