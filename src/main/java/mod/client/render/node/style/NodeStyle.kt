/*
 * Gives nodes a small language for handlers, options and modifiers. NodeStyle.on wraps a block as
 * a handler on the node's EventNode. With hovered set, the node claims the event through
 * BaseEvent.takenBy, which then keeps the hovered handlers of every other node from running and
 * which Node.dispatch reports as taken. NodeStyle, NodeOptions and ActionExecutor hold nothing but
 * the node, and every helper writes into the node's dispatcher, rules or Style, so building a
 * fresh one per call loses nothing.
 */
package mod.client.render.node.style

import app.events.input.click.MouseClickEvent
import app.math.Vec3
import eventbus.core.api.types.base.events.Event
import eventhandling.graph.core.api.listeners.handlers.dispatch.EventHandler
import graph.tree.nodes.events.routing.handlers.node.EventNode
import mod.client.render.node.base.core.Node
import mod.client.render.node.event.BaseEvent
import mod.client.render.node.event.KeyEvent
import mod.client.render.node.event.NodeTickEvent
import mod.client.render.node.event.PreTransformEvent
import mod.client.render.node.event.Release
import mod.client.render.node.event.Scroll
import mod.client.render.node.event.UpdateEvent
import mod.client.render.node.rule.BaseElement
import ui.framework.core.components.input.events.types.HoverEvent
import kotlin.reflect.KClass

/** Handlers of one node, each run with the node as receiver. */
class NodeStyle<N : Node>(val node: N) {
    /** With [hovered], the handler runs only while the mouse is over the node and no other node took the event, and takes it. */
    @Suppress("UNCHECKED_CAST")
    fun <E : Event> on(type: KClass<E>, hovered: Boolean = false, block: N.(E) -> Unit) =
        node.eventDispatcher.addHandler(type, EventHandler<Node, E> { target, event ->
            val base = event as? BaseEvent
            // Runs when not hovered-only, or when the node is hovered and the event is either
            // unclaimed or already claimed by this node. With a hovered child and a hovered
            // parent, whichever dispatch reaches first claims the press, and the other's hovered
            // handlers skip it.
            if (!hovered || target.isHovered && (base?.takenBy ?: target) === target) {
                // Claiming does not cancel, so dispatch goes on to the nodes below, and their
                // handlers that are not hovered-only still run.
                if (hovered) base?.takenBy = target
                (target as N).block(event as E)
            }
        })

    /** A click: a press that the node took, then that press's release over the node (hover brought up to date). */
    fun click(block: N.(MouseClickEvent) -> Unit) {
        // One flag per click call, in this closure and shared by the two handlers below.
        var pressed = false
        // Only a press that this node claimed arms the click.
        on(MouseClickEvent::class, true) { pressed = true }
        // The release handler is not hovered-only, so it runs even when another node claimed the
        // release. The node must be hovered at release, and the flag is cleared either way, so
        // pressing, moving off and releasing does nothing.
        on(Release::class) { if (pressed && isHovered) block(it); pressed = false }
    }
    /**
     * Runs on every press that reaches the node, hovered or not, and claims nothing.
     */
    fun mouseClick(block: N.(MouseClickEvent) -> Unit) = on(MouseClickEvent::class, false, block)
    fun mouseScroll(block: N.(Scroll) -> Unit) = on(Scroll::class, false, block)
    /**
     * state is true on entering and false on leaving, and Node.hover posts only on a change.
     */
    fun hover(block: N.(HoverEvent) -> Unit) = on(HoverEvent::class, false, block)
    fun hoverIn(block: N.(HoverEvent) -> Unit) = hover { if (it.state) block(it) }
    fun hoverOut(block: N.(HoverEvent) -> Unit) = hover { if (!it.state) block(it) }
    fun updateChild(block: N.(UpdateEvent) -> Unit) = on(UpdateEvent::class, false, block)
    fun preTransform(block: N.(PreTransformEvent) -> Unit) = on(PreTransformEvent::class, false, block)
    fun addPreTransform(block: N.(PreTransformEvent) -> Unit) = preTransform(block)
    /**
     * Neither key helper needs hover or claims the event.
     */
    fun keyPress(block: N.(KeyEvent) -> Unit) = on(KeyEvent::class) { if (it.pressed) block(it) }
    fun keyRelease(block: N.(KeyEvent) -> Unit) = on(KeyEvent::class) { if (!it.pressed) block(it) }
    fun tick(block: N.(NodeTickEvent) -> Unit) = on(NodeTickEvent::class, false, block)
    fun onTick(block: N.(NodeTickEvent) -> Unit) = tick(block)
}

/** A key handler that takes the node and the event as its two parameters. */
fun <N : Node> NodeStyle<N>.keyPress(block: (N, KeyEvent) -> Unit) = keyPress { block(this, it) }

/**
 * Each call builds a new NodeStyle; its handlers pile up on the node and nothing here removes
 * them.
 */
fun <N : Node> N.style(block: NodeStyle<N>.() -> Unit) = NodeStyle(this).block()
@JvmName("styleOf")
fun <N : Node> style(node: N, block: NodeStyle<N>.() -> Unit) = node.style(block)

/** The node's own event dispatcher. */
fun Node.events(): EventNode<Node> = eventDispatcher
fun eventsOf(node: Node) = node.events()
fun forNode(node: Node) = node.events()

inline fun <reified E : Event> Node.on(noinline block: Node.(E) -> Unit) = NodeStyle(this).on(E::class, false, block)

/**
 * A single post on one EventNode, not Node.dispatch's walk over the tree.
 */
fun EventNode<*>.dispatch(event: Event) = post(event)

/** Adds a rule set (a modifier) to the node. */
fun <N : Node> N.attach(element: BaseElement<N>): N = apply { rules.add(element) }
fun <N : Node> N.addModifier(element: BaseElement<N>): N = attach(element)

fun Node.setOffset(offset: Vec3) {
    this.offset = offset
}

fun Node.setPosition(position: Vec3) {
    this.position = position
}

fun Node.position() = position

/** A node's options: [setPriority] orders it among its siblings, [setExclusive] keeps input from those below. */
class NodeOptions(val node: Node) {
    fun setPriority(priority: Int) {
        // Sets the zIndex that render and topFirst sort siblings by.
        node.style.zIndex = priority
    }

    fun setExclusive(exclusive: Boolean) {
        node.style.exclusive = exclusive
    }

    fun setState(state: Any) {
        node.style.state = state
    }
}

fun Node.options() = NodeOptions(this)

/** Posts an action to this node alone; true when no handler refused it. */
class ActionExecutor(val node: Node) {
    // post answers true when cancelled, so, for example, a ToggleAction that a handler cancels
    // gives false.
    fun detachedExecute(action: BaseEvent) = !node.post(action)
}

/**
 * Builds a new executor on every read.
 */
val Node.actionExecutor get() = ActionExecutor(this)
