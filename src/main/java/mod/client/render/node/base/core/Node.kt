/*
 * Defines the UI tree node and the work it does each frame. A visible root's render first measures
 * the tree and refreshes hover from the mouse. Each node then posts its transform and render
 * events, draws itself and renders its children inside a pushed matrix. The input entry points
 * refresh hover and then dispatch over a flat list of visible nodes, hovered ones first. Every
 * event reaches a node through post, which feeds both the handlers of its EventNode and the rule
 * sets attached to it.
 */
package mod.client.render.node.base.core

import animation.client.event.PostTransformEvent
import app.color2.Color
import app.events.input.click.MouseClickEvent
import app.math.Vec3
import mod.client.render.node.animation.property
import eventbus.core.api.types.base.events.Event
import graph.tree.nodes.events.routing.handlers.node.EventNode
import mod.client.render.constraint.Constraint
import lifecycle.event.element.tree.attach.parent.added.AttachEvent
import mod.client.render.node.event.BaseEvent
import mod.client.render.node.event.CharTypedEvent
import mod.client.render.node.event.KeyEvent
import mod.client.render.node.event.LayoutChangeEvent
import mod.client.render.node.event.NodeTickEvent
import mod.client.render.node.event.PreTransformEvent
import mod.client.render.node.event.Release
import mod.client.render.node.event.Scroll
import mod.client.render.node.event.UpdateEvent
import mod.client.render.node.rule.BaseElement
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_332
import org.joml.Quaternionf
import render.gui.layout.clip.state.Scissor
import renderroot.drawing.pipeline.frames.hooks.renderevents.RenderEvent
import ui.framework.core.components.input.events.types.HoverEvent
import ui.input.Mouse
import uicore.view.tree.component.base.types.ZIndexDescending

/** The one tree node of the UI: HUDs, screens and widgets are trees of these. */
typealias Element = Node
typealias NodeBase = Node
typealias AnimationNode = Node
typealias Widget = Node

/** Drawing order among siblings: higher zIndex draws later and takes input first. */
class Style {
    var zIndex = 0
    /** An exclusive node takes every input that reaches it: nothing below gets it. */
    var exclusive = false
    var state: Any? = null
}

/**
 * A node sits in its parent at `align` (a fraction of the parent's size), its own `anchor` point (a fraction of
 * its size, `align` unless set) placed there, moved by `position` and `offset`. `render` draws the node and its
 * children in its own coordinates; a root also measures the tree first (`update`, children before parents).
 * Input goes from the topmost node down until a handler cancels it; the topmost hover handler takes it from those below.
 */
open class Node {
    /**
     * Kept in step with children only by addChild and remove; assigning it directly leaves the old
     * parent's child set unchanged.
     */
    open var parent: Node? = null
    /**
     * A LinkedHashSet keeps insertion order, which render's stable sort and topFirst start from,
     * and it holds a child that is added twice only once.
     */
    open val children: MutableSet<Node> = LinkedHashSet()
    /**
     * size, position, offset, align and color are property() delegates that animations can drive;
     * anchor, scale and rotation are plain fields.
     */
    open var size: Vec3 by property(Vec3())
    open var position: Vec3 by property(Vec3())
    open var offset: Vec3 by property(Vec3())
    open var align: Vec3 by property(Vec3())
    /**
     * Null means the node's own point is align itself, as pivot and localPosition read it.
     */
    open var anchor: Vec3? = null
    /**
     * Only x and y are used: render scales z by 1, and localPosition and contains ignore scale.z.
     */
    open var scale: Vec3 = Vec3(1.0, 1.0, 1.0)
    /** Turned about its corner by [Vec3.z] radians; the UI is flat, so x and y turn nothing. */
    open var rotation: Vec3 = Vec3()
    open var color: Color by property(Color(0f, 0f, 0f, 0f))
    open var visible = true
    open var isHovered = false
    /** Clips the children to the scissor's size, from this node's corner. */
    open var parentScissor: Scissor? = null
    val style = Style()
    /**
     * Handlers added through NodeStyle.on live here; post runs them before the rules.
     */
    val eventDispatcher = EventNode<Node>(this)
    /**
     * Rule sets from attach; post copies the list before running them, so a rule may attach or
     * remove a rule set while an event is running.
     */
    val rules: MutableList<BaseElement<*>> = mutableListOf()
    /**
     * Applied by update after the children were updated, in insertion order.
     */
    val constraints: MutableSet<Constraint> = LinkedHashSet()

    var fill: Color
        get() = color
        set(value) { color = value }
    var alignment: Vec3
        get() = align
        set(value) { align = value }
    /** The node's own point that sits at [align]. */
    var pivot: Vec3
        get() = anchor ?: align
        set(value) { anchor = value }

    var isVisible: Boolean
        get() = visible
        /**
         * The JVM name keeps this setter from clashing with the setter of visible, since both
         * would otherwise be setVisible(boolean).
         */
        @JvmName("changeVisible") set(value) { visible = value }
    fun parent() = parent
    fun children() = children
    fun style() = style

    /**
     * Detaching from the old parent posts LayoutChangeEvent there first. Re-adding a current child
     * removes it and adds it again, which moves it to the end of the insertion order and posts
     * LayoutChangeEvent twice before the AttachEvent.
     */
    open fun <T : Node> addChild(child: T): T {
        child.parent?.remove(child)
        child.parent = this
        children.add(child)
        post(LayoutChangeEvent())
        child.post(AttachEvent())
        return child
    }

    fun <T : Node> add(child: T) = addChild(child)
    fun <T : Node> child(child: T) = addChild(child)
    fun <T : Node> addNode(child: T) = addChild(child)
    operator fun plusAssign(child: Node) { addChild(child) }
    fun addChildren(vararg nodes: Node) = nodes.forEach { addChild(it) }
    fun removeChildren(vararg nodes: Node) = nodes.forEach { remove(it) }

    open fun remove(child: Node) {
        // A node that is not a child is ignored and nothing is posted; the removed child itself
        // hears no event.
        if (!children.remove(child)) return
        child.parent = null
        post(LayoutChangeEvent())
    }

    /** The top-left corner in the parent's coordinates. */
    fun localPosition(): Vec3 {
        // A root measures against a zero size, so align moves it nowhere and only anchor, position
        // and offset count.
        val parentSize = parent?.size ?: Vec3()
        val own = anchor ?: align
        // For example, a parent 100 wide with align 0.5, anchor 0.5, size 20, scale 1, position 0
        // and offset 3 gives x = 50 − 10 + 3 = 43. Depth takes no align term.
        return Vec3(
            align.x * parentSize.x - own.x * size.x * scale.x + position.x + offset.x,
            align.y * parentSize.y - own.y * size.y * scale.y + position.y + offset.y,
            position.z + offset.z
        )
    }

    /**
     * Adds only the local corners up the chain; the scale and rotation of ancestors are not part
     * of it.
     */
    fun screenPosition(): Vec3 = (parent?.screenPosition() ?: Vec3()) + localPosition()

    fun contains(point: Vec3): Boolean {
        val at = screenPosition()
        // The box is half open: for a box from x 0 to 20, a point at 0 is inside and one at 20 is
        // not.
        return point.x >= at.x && point.y >= at.y && point.x < at.x + size.x * scale.x && point.y < at.y + size.y * scale.y
    }

    /** Hands the event to this node's handlers and rules; true when it ended cancelled. */
    fun post(event: Event): Boolean {
        // The dispatcher runs first, and the rules run whether or not a handler cancelled.
        val cancelled = eventDispatcher.post(event)
        rules.toList().forEach { it.apply(this, event) }
        // The event's own flag is checked too, so a rule that cancels a BaseEvent counts even
        // though the dispatcher had already answered false.
        return cancelled || (event as? BaseEvent)?.cancelled == true
    }

    /** Measures the tree, children before their parent, so containers see their children's sizes. */
    open fun update() {
        // Copies taken before each loop let a child or a constraint change this node's children or
        // constraints during the pass without a ConcurrentModificationException.
        children.toList().forEach { it.update() }
        constraints.toList().forEach { it.apply(this) }
        // Posted last, once this node's own constraints have applied.
        post(UpdateEvent())
    }

    /** Tells each visible node whether the point is over it, on a change. */
    fun hover(point: Vec3) {
        // A hidden node and its whole subtree keep their last isHovered.
        if (!visible) return
        val over = contains(point)
        // Events go out only on a change, so moving within a node posts nothing.
        if (over != isHovered) {
            isHovered = over
            post(HoverEvent(over))
        }
        // Children are checked even when this node is not hovered, because a child may lie outside
        // its parent's box.
        children.toList().forEach { it.hover(point) }
    }

    open fun render(ctx: class_332, delta: Float) {
        // Only a visible root measures and refreshes hover, once per frame and before anything is
        // drawn; nested nodes rely on their root having done so.
        if (visible && parent == null) {
            update()
            hover(Mouse.position)
        }
        // A hidden node hears it too, so that its handler may show it again.
        post(PreTransformEvent(delta))
        if (!visible) return
        val matrices = ctx.method_51448()
        matrices.method_22903()
        val at = localPosition()
        // Translation comes first and then scale and rotation, so both pivot on the node's
        // top-left corner, not on its anchor.
        matrices.method_22904(at.x, at.y, at.z)
        matrices.method_22905(scale.x.toFloat(), scale.y.toFloat(), 1f)
        if (rotation.z != 0.0) matrices.method_22907(Quaternionf().rotationZ(rotation.z.toFloat()))
        // Both events run inside the transform and before doRender, so whatever a RenderEvent
        // handler draws lies under the node's own box where the two overlap.
        post(PostTransformEvent(delta))
        post(RenderEvent(ctx, delta))
        doRender(ctx, delta)
        val clip = parentScissor?.size
        // The clip is turned on after doRender, so the node's own drawing is never clipped.
        clip?.let { ctx.method_44379(0, 0, it.x.toInt(), it.y.toInt()) }
        // One child or none needs no sorting, nor its comparators and copy.
        (if (children.size < 2) children else children.sortedWith(ZIndexDescending().reversed())).forEach { it.render(ctx, delta) }
        // The clip is turned off before the matrix is popped, so it never reaches the siblings
        // drawn next.
        clip?.let { ctx.method_44380() }
        matrices.method_22909()
    }

    /** Draws this node alone, in its own coordinates: its box in its colour. */
    open fun doRender(ctx: class_332, delta: Float) = ctx.drawRectangle(0.0, 0.0, size.x, size.y, color = color.toArgb())

    /** Visible nodes from the topmost down: children before their parent, higher zIndex first. */
    fun topFirst(): List<Node> =
        if (!visible) emptyList() else children.reversed().sortedWith(ZIndexDescending()).flatMap { it.topFirst() } + this

    /** Hands the event to each node, those under the mouse first, from the topmost (the nearest, then the last drawn) down until one cancels it; true when it was taken. */
    fun dispatch(event: BaseEvent): Boolean {
        // Hovered nodes come first, then higher screen z, and the stable sort keeps topFirst's
        // order within each group. A cancelling handler ends the walk; an exclusive node that did
        // not cancel also ends it and is recorded in takenBy.
        for (node in topFirst().sortedWith(compareBy({ !it.isHovered }, { -it.screenPosition().z }))) if (node.post(event)) break else if (node.style.exclusive) {
            event.takenBy = node
            break
        }
        // Also true when a hovered handler claimed the event by setting takenBy, even though later
        // nodes still saw it.
        return event.cancelled || event.takenBy != null
    }

    fun mouseClicked(mouse: Vec3, button: Int): Boolean {
        // Hover is refreshed first, so the hovered-first order and the hovered handlers use this
        // event's position, not the last frame's.
        hover(mouse)
        return dispatch(MouseClickEvent(mouse, button))
    }

    fun mouseReleased(mouse: Vec3, button: Int): Boolean {
        hover(mouse)
        return dispatch(Release(mouse, button))
    }

    fun mouseScrolled(mouse: Vec3, vertical: Double, horizontal: Double): Boolean {
        hover(mouse)
        return dispatch(Scroll(mouse, vertical, horizontal))
    }

    /**
     * Key, char and tick events do not refresh hover, so their order uses the hover state from the
     * last render or mouse event.
     */
    fun keyPressed(keyCode: Int) = dispatch(KeyEvent(keyCode, true))
    fun keyReleased(keyCode: Int) = dispatch(KeyEvent(keyCode, false))
    fun charTyped(chr: Char, modifiers: Int) = dispatch(CharTypedEvent(chr, modifiers))
    fun tick() {
        // The result is dropped; a cancelling handler still keeps the event from the nodes after
        // it.
        dispatch(NodeTickEvent())
    }
}
