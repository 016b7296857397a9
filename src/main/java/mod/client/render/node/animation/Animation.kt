/*
 * Describes node animations and the values they drive. An Animation only holds its timing, easing,
 * transitions and callbacks, along with a state and a progress that other code advances. Its
 * callbacks are handed out retyped for any Animation. NodeBoundProperty keeps a node's current
 * value and routes every write through applyValue, whether the write comes from the delegate
 * setter or from an animation's set. PropertyAnimation overrides applyValue to also push the value
 * into a Kotlin property. property() builds the delegate from the initial value's runtime class,
 * so a null initial value throws NullPointerException.
 */
package mod.client.render.node.animation

import animation.transitions.runtime.Transition
import animations.client.render.animation.registry.property.provider.AnimationRegistry
import interp.math.common.util.api.Interpolator
import mod.client.render.node.base.core.Node
import ui.scene.graph.node.property.delegate.animated.AnimatedNodeProperty
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.Instant

/** One running animation of a node: its transitions follow the eased progress from [startTime] over [duration]. */
class Animation<N : Node>(
    val id: String,
    val node: N,
    val startTime: Instant,
    val duration: Duration,
    val easing: (Double) -> Double,
    val targets: List<Transition<*>>,
    val tickHandler: ((Animation<N>) -> Unit)? = null,
    val finishHandler: ((Animation<N>) -> Unit)? = null,
    val stopHandler: ((Animation<N>) -> Unit)? = null,
    val thenHandler: ((Animation<*>) -> Animation<*>)? = null,
) {
    enum class State { RUNNING, FINISHED, STOPPED }

    /**
     * Starts as RUNNING, and nothing in this class changes state or progress: the code that ticks
     * the animation owns both.
     */
    var state = State.RUNNING
    var progress = 0.0

    /** Each tick, after the transitions moved. */
    val onUpdate get() = handler(tickHandler)
    /** Once it ends, finished or replaced. */
    val onStop get() = handler(stopHandler)
    /**
     * Unlike onStop, this one is the handler for the finished case alone.
     */
    val onFinish get() = handler(finishHandler)
    /**
     * Returned as is: it maps the ended animation to another animation.
     */
    val onComplete get() = thenHandler

    /**
     * The cast widens a callback on Animation<N> to one on Animation<*> without a check, so it
     * holds only when the callback is called with this same animation.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handler(block: ((Animation<N>) -> Unit)?) = block as ((Animation<*>) -> Unit)?
}

/** A value that an animation sets along its interpolator. */
interface Animated<T> {
    fun set(value: T)
    fun interpolator(): Interpolator<T>
}

typealias AnimatableProperty = Animated<Any?>
typealias PropertyType<T> = KClass<*>

/** A property value held for a node; a delegate (`by property(...)`) or a value of its own. */
open class NodeBoundProperty<T>(val node: Node, initialValue: T) : Animated<Any?> {
    // Null unless the second constructor set it; interpolator() then looks one up by the current
    // value's class.
    private var interpolator: Interpolator<T>? = null

    constructor(interpolator: Interpolator<T>, node: Node, initialValue: T) : this(node, initialValue) {
        this.interpolator = interpolator
    }

    var currentValue: T = initialValue
        // Other code changes it only through applyValue, so a subclass that overrides applyValue
        // decides what every write does.
        protected set

    open fun applyValue(value: T) {
        currentValue = value
    }

    // The delegate setter comes here, while set() goes straight to applyValue, so a subclass can
    // treat assignments in code differently from values an animation sets.
    open fun updateValue(value: T) = applyValue(value)

    operator fun getValue(node: Node, property: KProperty<*>): T = currentValue

    open operator fun setValue(node: Node, property: KProperty<*>, value: T) = updateValue(value)

    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) = applyValue(value as T)

    @Suppress("UNCHECKED_CAST")
    override fun interpolator() = (interpolator ?: AnimationRegistry.lerps[currentValue!!::class]
        ?: throw IllegalArgumentException("Type ${currentValue!!::class} is not supported")) as Interpolator<Any?>
}

/** A node value that also writes through to a Kotlin property. */
class PropertyAnimation<T>(val delegate: KMutableProperty0<T>, interpolator: Interpolator<T>, node: Node, initial: T) :
    NodeBoundProperty<T>(interpolator, node, initial) {
    override fun applyValue(value: T) {
        // super runs first, so currentValue already holds the value when the Kotlin property
        // receives it.
        super.applyValue(value)
        delegate.set(value)
    }
}

/** A node property whose changes inside `animate { }` are animated. */
fun <T> property(initial: T) = PropertyDelegateProvider<Node, AnimatedNodeProperty<T>> { node, _ ->
    AnimatedNodeProperty(initial!!::class, node, initial)
}

/**
 * The same delegate as property(), under another name.
 */
fun <T> observable(initial: T) = property(initial)
