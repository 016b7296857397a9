/*
 * Declares the events of the UI tree. BaseEvent carries the two flags that Node.dispatch reads:
 * cancelled, which stops the walk, and takenBy, which the hovered handlers of NodeStyle set and
 * check so that one hovered node claims a mouse event. Release extends MouseClickEvent, and
 * BaseElement.apply matches by isInstance, so rules filed under MouseClickEvent also get every
 * release.
 */
package mod.client.render.node.event

import app.math.Vec3
import eventbus.core.api.types.base.events.Event
import input.device.mouse.handler.screen.interaction.event.MouseEvent
import app.events.input.click.MouseClickEvent
import java.util.concurrent.CompletableFuture

/** An event that a handler may stop. */
interface Cancellable {
    var cancelled: Boolean
}

/** An event handed down the UI tree: a cancelled one goes no further. */
open class BaseEvent : Event, Cancellable {
    override var cancelled = false

    /**
     * isCancelled and cancel read and set the same cancelled flag.
     */
    fun isCancelled() = cancelled

    fun cancel() {
        cancelled = true
    }

    /** The element under the mouse whose handler took the event; the others' hover handlers let it be. */
    var takenBy: Any? = null

    /** Lets the event go on to the nodes below. */
    fun pass() {
        // A later handler on the same node can clear a cancel set by an earlier one; takenBy is
        // left as it is, so a claimed event still counts as taken.
        cancelled = false
    }

    /** Keeps the event here. */
    fun detain() = cancel()
}

/** Each frame, children before their parent: containers measure and lay out. */
class UpdateEvent : BaseEvent()

/** A child came or went. */
class LayoutChangeEvent : BaseEvent()

/** Before the node's transform is applied for drawing. */
class PreTransformEvent(val tickDelta: Float) : BaseEvent()

/**
 * pressed is true for a press and false for a release; NodeStyle.keyPress and keyRelease split on
 * it.
 */
class KeyEvent(val keyCode: Int, val pressed: Boolean) : BaseEvent() {
    fun keyCode() = keyCode
}

class CharTypedEvent(val chr: Char, val modifiers: Int) : BaseEvent()

/**
 * Node.tick hands it to every visible node, hovered ones first, until one cancels it.
 */
class NodeTickEvent : BaseEvent()

/**
 * The amounts that Node.mouseScrolled received, passed on unchanged.
 */
class Scroll(mouse: Vec3, val vertical: Double, val horizontal: Double) : MouseEvent(mouse)

class Release(mouse: Vec3, button: Int) : MouseClickEvent(mouse, button)

/** Input kinds that element rules can be filed under; the host gives no such input. */
class Drag(mouse: Vec3, val delta: Vec3) : MouseEvent(mouse)
class Gesture(mouse: Vec3) : MouseEvent(mouse)
class LongRule(mouse: Vec3, button: Int) : MouseClickEvent(mouse, button)
class IfRule : BaseEvent()
class ElseRule : BaseEvent()
class Resize(val size: Vec3) : BaseEvent()

/** An entry of a list was picked. */
class SelectEvent : BaseEvent()

class SetTextEvent(val text: String) : BaseEvent()

/** Asks for completions of [query]: a handler fills [results] or sets [future]. */
class SuggestEvent(val query: String, val results: MutableSet<String>) : BaseEvent() {
    var future: CompletableFuture<List<String>>? = null
}

/** A toggle was switched at (x, y); cancelling it refuses the switch. */
class ToggleAction(val x: Double, val y: Double, val enabled: Boolean) : BaseEvent()

/** Posted once when the client has started. */
class ClientInitEvent : Event
