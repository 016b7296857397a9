package events.core.bus.dispatch.system.impl.registry

import cancellable.core.model.base.types.common.event.CancellableEvent
import eventapi.core.model.base.types.common.event.Event
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.jvm.JvmStatic
import listeners.core.model.Listener
import logging.core.util.factory.LoggerFactory2
import org.slf4j.Logger
import unnamed.Marker

object EventBus {
  @JvmField
  val handlers: MutableMap<KClass<out Event>, `Function1`<*, Unit>> = Object2ObjectOpenHashMap()

  @JvmField
  val asyncHandlers: MutableMap<KClass<out Event>, `Function1`<*, Unit>> = Object2ObjectOpenHashMap()

  @JvmField
  val listeners: MutableMap<KClass<out Event>, MutableSet<Listener<Event>>> = ConcurrentHashMap()

  @get:Marker
  val logger: Logger = LoggerFactory2.getLogger(this)

  @Marker
  private fun <E : Event> `Function1`<*, Unit>.invokeUnchecked(event: E) = (this as `Function1`<E, Unit>).invoke(event)

  // Chains the matching listeners into one handler, highest priority first.
  @Marker
  private fun buildHandler(type: KClass<out Event>, async: Boolean): `Function1`<Event, Unit>? = listeners[type]!!.filter {
    it.isAsync() == async
  }.sortedWith(compareByDescending { listener: Listener<Event> ->
    listener.getPriority()
  }).filterIsInstance<`Function1`<Event, Unit>>().reduceOrNull { current, next ->
    { event: Event ->
      chain(current, next, event)
    }
  }

  @JvmStatic
  @Marker
  fun post(event: Event): Event {
    // Lookup uses the exact runtime class, so listeners registered for a supertype do not run;
    // only handlers is read here, not asyncHandlers.
    handlers[event::class]?.invokeUnchecked(event)
    // Returns the same instance so postCancellable can read its cancelled flag after the handlers
    // ran.
    return event
  }

  // Returns true when no handler cancelled the event.
  @JvmStatic
  @Marker
  fun postCancellable(event: CancellableEvent): Boolean = !(post(event) as CancellableEvent).isCancelled()

  @Marker
  fun chain(current: `Function1`<Event, Unit>, next: `Function1`<Event, Unit>, event: Event) {
    // current runs before next, so the reduced chain keeps descending priority order.
    current.invoke(event)
    next.invoke(event)
  }

  @Marker
  fun rebuild(type: KClass<out Event>) {
    val value = buildHandler(type, true)
    if (value != null) asyncHandlers[type] = value
    val value2 = buildHandler(type, false)
    if (value2 != null) handlers[type] = value2
  }

  @Marker
  fun register(
    type: KClass<out Event>,
    priority: Int,
    async: Boolean,
    handler: `Function1`<Event, Unit>
  ) {
    val `set` = listeners.getOrPut(type) { ObjectOpenHashSet() }

    `set`.add(Listener<Event>(type, handler, async, priority))
    // Rebuilding after every add keeps the cached handlers in step with the listener set.
    rebuild(type)
  }
}
