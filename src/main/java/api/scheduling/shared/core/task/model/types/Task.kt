/*
 * A scheduled unit of work whose action receives the task itself, so the action can read its own
 * run count or terminate its task.
 */
package api.scheduling.shared.core.task.model.types

/** A scheduled task: its action, how often it ran, and its end; terminate() stops it. */
interface Task {
    val id: Int
    val action: Task.() -> Unit
    var terminationHandler: (Task) -> Unit
    val executionCount: Int
    val isTerminated: Boolean
    val isActive: Boolean

    fun terminate()

    fun execute()
}
