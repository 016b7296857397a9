package events.core.bus.dispatch.system.impl.registry

import cancellable.core.model.base.types.common.event.CancellableEvent
import eventbus.core.api.types.base.events.Event
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.jvm.JvmStatic
import listeners.core.model.Listener
import core.shared.util.logging.LoggerFactory2
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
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
  fun <E : Event> post(event: E): E {
    // Lookup uses the exact runtime class, so listeners registered for a supertype do not run;
    // async listeners run on the background executor.
    handlers[event::class]?.invokeUnchecked(event)
    asyncHandlers[event::class]?.let { BackgroundExecutors.executor().execute { it.invokeUnchecked(event) } }
    // Returns the same instance so postCancellable can read its cancelled flag after the handlers
    // ran.
    return event
  }

  // Returns true when no handler cancelled the event.
  @JvmStatic
  @Marker
  fun postCancellable(event: CancellableEvent): Boolean = !post(event).isCancelled()

  @Marker
  fun chain(current: `Function1`<Event, Unit>, next: `Function1`<Event, Unit>, event: Event) {
    // current runs before next, so the reduced chain keeps descending priority order.
    current.invoke(event)
    next.invoke(event)
  }

  @Marker
  fun rebuild(type: KClass<out Event>) {
    val asyncHandler = buildHandler(type, true)
    if (asyncHandler != null) asyncHandlers[type] = asyncHandler else asyncHandlers.remove(type)
    val syncHandler = buildHandler(type, false)
    if (syncHandler != null) handlers[type] = syncHandler else handlers.remove(type)
  }

  @Marker
  fun <E : Event> register(
    type: KClass<E>,
    priority: Int,
    async: Boolean,
    handler: E.() -> Unit
  ) {
    val typeListeners = listeners.getOrPut(type) { ObjectOpenHashSet() }

    typeListeners.add(Listener<Event>(type, handler as (Event) -> Unit, async, priority))
    // Rebuilding after every add keeps the cached handlers in step with the listener set.
    rebuild(type)
  }

  /** `dispatch(event)`: the same as [post]. */
  fun <E : Event> dispatch(event: E): E = post(event)

  /** `subscribe(Type::class, priority, async) { event -> }`: the handler takes the event as its argument. */
  fun <E : Event> subscribe(type: KClass<E>, priority: Int = 0, async: Boolean = false, handler: (E) -> Unit) = register(type, priority, async, handler)

  /** `EventBus.on<Type>(priority) { }`: the handler runs with the event as its receiver. */
  inline fun <reified E : Event> on(priority: Int = 0, async: Boolean = false, noinline handler: E.() -> Unit) = register(E::class, priority, async, handler)
}

/** `on<Type>(priority) { }` without naming the bus. */
inline fun <reified E : Event> on(priority: Int = 0, noinline handler: E.() -> Unit) = EventBus.on(priority, handler = handler)

/** `post(event)` without naming the bus. */
@JvmName("postEvent")
fun <E : Event> post(event: E): E = EventBus.post(event)

/** `event.post()`: posts the event and returns it, to read what the listeners left in it. */
fun <E : Event> E.post(): E = EventBus.post(this)
