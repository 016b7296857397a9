/*
 * invoke just runs the handler, so a Listener can go wherever an (E) -> Unit is expected. async
 * and priority are only stored here and read through their getters.
 */
package listeners.core.model

import eventbus.core.api.types.base.events.Event
import kotlin.reflect.KClass

/** One listener on the event bus: it calls its handler; higher priorities run first, async ones off the posting thread. */
class Listener<E : Event>(val type: KClass<out Event>, private val handler: (E) -> Unit, private val async: Boolean, private val priority: Int) : (E) -> Unit {
    override fun invoke(event: E) = handler(event)

    fun isAsync() = async

    fun getPriority() = priority
}
