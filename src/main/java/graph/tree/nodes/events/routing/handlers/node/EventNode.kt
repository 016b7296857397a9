/*
 * Keeps per-node handlers in sets keyed by exact event class and runs them when an event is posted
 * to the node. register, subscribe and on wrap a lambda into a handler for addHandler, and a class
 * whose set empties on removal is dropped. post logs and swallows each handler's failure, then
 * reports cancellation.
 */
package graph.tree.nodes.events.routing.handlers.node

import mod.client.render.node.base.core.Node
import eventbus.core.api.types.base.events.Event
import mod.client.render.node.event.Cancellable
import eventhandling.graph.core.api.listeners.handlers.dispatch.EventHandler as Handler
import core.shared.util.logging.createLogger as getLogger

import unnamed.Marker

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.KClass

class EventNode<N : Node>(val node: N) {

    private companion object {
        private val logger = getLogger()
    }

    var version = 0

    /**
     * Node-level cancel flag: post reports it for Cancellable events, and returns it alone when no
     * handler is registered for the event's class.
     */
    var cancelled = false
    var children: List<Node> = emptyList()
    private val handlers: MutableMap<KClass<out Event>, MutableSet<Handler<N, *>>> = ConcurrentHashMap()

    @Marker
    fun removeHandler(handler: Handler<N, Event>): Unit = handlers.firstNotNullOfOrNull { entry ->
        val (eventClass, handlers2) = entry
        // Stops at the first class whose set held the handler, because the lambda then yields
        // Unit, which is non-null, so any copy under another class stays.
        if (!handlers2.remove(handler)) return@firstNotNullOfOrNull null
        if (handlers2.isEmpty()) { removeEventClass(eventClass) }
    } ?: Unit

    @Marker
    fun removeEventClass(eventClass: KClass<out Event>) { handlers.remove(eventClass) }

    @Marker
    inline fun <reified E : Event> addHandler(handler: Handler<N, E>) = addHandler(E::class, handler)

    @Marker
    fun <E : Event> addHandler(eventClass: KClass<E>, handler: Handler<N, E>) {
        // The copy-on-write set lets post iterate while handlers change, and adding an equal
        // handler again has no effect.
        val handlers = handlers.getOrPut(eventClass) { CopyOnWriteArraySet() }
        handlers.add(handler)
    }

    /** Adds a handler that takes the node and the event with their own types. */
    @Suppress("UNCHECKED_CAST")
    fun <E : Event> register(eventClass: KClass<E>, block: (N, E) -> Unit) =
        addHandler(eventClass, Handler { node, event -> block(node as N, event as E) })

    fun <E : Event> subscribe(eventClass: KClass<E>, block: (N, E) -> Unit) = register(eventClass, block)
    fun <E : Event> on(eventClass: KClass<E>, block: (N, E) -> Unit) = register(eventClass, block)

    fun submit(event: Event) = post(event)

    @Marker
    fun removeHandler(eventClass: KClass<out Event>, handler: Handler<N, Event>) = handlers[eventClass]
        ?.let {
            it.remove(handler)
            if (it.isEmpty()) { removeEventClass(eventClass) }
        } ?: Unit

    @Marker
    fun post(event: Event): Boolean {
        @Suppress("UNCHECKED_CAST")
        val handlers = handlers[event::class] as? Set<Handler<N, Event>> ?: return cancelled
        handlers.forEach { handler ->
            val message = "Error while processing event $event with node $node: $handler"
            kotlin.runCatching { handler.handle(node, event) }
                .onFailure { logger.error(message, it) }
        }
        // A non-Cancellable event yields false even if this node's flag is set.
        return (event as? Cancellable)?.let { it.cancelled || cancelled } ?: false
    }
}
