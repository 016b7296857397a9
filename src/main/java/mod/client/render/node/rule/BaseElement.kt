/*
 * Keeps event rules keyed by event class and runs them when the node posts an event. register
 * files a block under its reified class. apply runs every set whose class the event is an instance
 * of, so a rule filed under BaseEvent sees every UI event. Scale turns a length into pixels, given
 * the parent's length.
 */
package mod.client.render.node.rule

import mod.client.render.node.base.core.Node
import kotlin.reflect.KClass

/** A rule of a node: runs with the node as receiver on each event of its class. */
typealias Rule<N, E> = N.(E) -> Unit
typealias RuleRegistry<N> = BaseElement<N>

/** A rule set attached to a node (`attach`, `addModifier`): its rules see every event posted to the node. */
open class BaseElement<N : Node> {
    // The LinkedHashMap makes rules under an earlier registered class run first. Within one class
    // the HashSet sets no order, and the same lambda instance registered twice runs once.
    private val rules: MutableMap<KClass<*>, MutableSet<Rule<N, *>>> = LinkedHashMap()

    fun ruleMap() = rules

    inline fun <reified E : Any> register(noinline block: Rule<N, E>) {
        ruleMap().getOrPut(E::class) { hashSetOf() }.add(block)
    }

    /** Runs the rules filed under the event's class or one of its supertypes. */
    @Suppress("UNCHECKED_CAST")
    fun apply(node: Node, event: Any) {
        // Iterating over copies lets a rule register more rules while it runs; the new ones take
        // effect from the next event.
        for ((type, set) in rules.entries.toList())
            if (type.isInstance(event)) set.toList().forEach { (it as Rule<N, Any>)(node as N, event) }
    }
}

/** A length taken from the parent's length: `percent(100)`, `pixels(4)`, `percent(100) - pixels(4)`. */
fun interface Scale {
    fun get(parent: Double): Double
}

/**
 * For a parent of 200, percent(50) gives 100 and percent(100) − pixels(4) gives 196.
 */
fun percent(value: Number) = Scale { it * value.toDouble() / 100 }
fun pixels(value: Number) = Scale { value.toDouble() }
operator fun Scale.minus(other: Scale) = Scale { get(it) - other.get(it) }
