/*
 * Provides leaf nodes and builders for the UI. TextNode keeps its text as lines and measures
 * itself again on every real change. Its width is that of the widest line, and each line takes 9
 * pixels plus lineSpacing, with no spacing after the last; doRender places the lines at the same
 * pitch. TextureNode draws its texture with the node's size. The lowercase builders construct and
 * configure a node in one call, and Alignment hands out copies of the presets, so callers can
 * change them without touching the shared ones.
 */
package mod.client.render.node.widget

import app.color2.Color
import app.math.Vec3
import app.ui.layout.scope.container.horizontal.HorizontalScope
import layouts.core.ui.render.box.node.flow.NodeLayout
import mod.client.render.node.base.core.Node
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import render.gui.layer.texture.GuiTextured
import ui.theme.colors.palette.presets.grid.basic.AlignmentPresets
import widgets.display.item.ItemWidget

/** Lines of text; its size follows the text. */
open class TextNode(text: String = "") : SolidNode() {
    open var lines: List<String> = emptyList()
        set(value) {
            // The same lines measure the same: the HUD sets its text on every tick.
            if (value == field) return
            // The field is set before measure, so measure sees the new lines.
            field = value
            measure()
        }
    /**
     * Setting text goes through lines: "a\nb" gives two lines, and "" gives one empty line of
     * width 0 that is still 9 high.
     */
    open var text: String
        get() = lines.joinToString("\n")
        set(value) {
            lines = value.split("\n")
        }
    open var textColor = Color(0xFFFFFF)
    open var background: Color? = null
    open var shadow = false
    open var centered = false
    /**
     * Measures again on every set, even one to the same value.
     */
    open var lineSpacing = 1.0
        set(value) {
            field = value
            measure()
        }

    /**
     * Joined with newlines, so the init block splits them back into the same lines.
     */
    constructor(lines: List<String>) : this(lines.joinToString("\n"))
    constructor(lines: Array<String>) : this(lines.asList())

    /**
     * Runs after the property initializers declared above it, so measure already sees lineSpacing
     * at 1.0 rather than at 0.
     */
    init {
        this.text = text
    }

    /** Runs the block on this node and gives it back. */
    inline operator fun invoke(block: TextNode.() -> Unit): TextNode {
        block()
        return this
    }

    /**
     * Measured with the game client's text renderer, which measure and doRender both reach through
     * the client instance.
     */
    private fun width(line: String) = class_310.method_1551().field_1772.method_1727(line).toDouble()

    private fun measure() {
        // For lines "ab" and "abcd" with lineSpacing 1, the height is 2 × (9 + 1) − 1 = 19 and the
        // width is that of "abcd".
        size = Vec3(lines.maxOfOrNull(::width) ?: 0.0, lines.size * (9 + lineSpacing) - lineSpacing)
    }

    override fun doRender(ctx: class_332, delta: Float) {
        // A null background draws nothing, and drawRectangle skips a transparent one.
        background?.let { ctx.drawRectangle(0.0, 0.0, size.x, size.y, color = it.toArgb()) }
        val renderer = class_310.method_1551().field_1772
        lines.forEachIndexed { index, line ->
            val x = if (centered) (size.x - width(line)) / 2 else 0.0
            // The line's top is index × (9 + lineSpacing), the pitch measure uses, truncated to a
            // whole pixel.
            ctx.method_51433(renderer, line, x.toInt(), (index * (9 + lineSpacing)).toInt(), textColor.toArgb(), shadow)
        }
    }
}

/** A texture drawn over the node's size. */
open class TextureNode(open var texture: class_2960) : Node() {
    /**
     * The texture's whole size, which the drawn region is taken from; 16×16 unless set.
     */
    open var textureSize = Vec3(16.0, 16.0)

    override fun doRender(ctx: class_332, delta: Float) = ctx.method_25290(
        GuiTextured, texture, 0, 0, 0f, 0f, size.x.toInt(), size.y.toInt(), textureSize.x.toInt(), textureSize.y.toInt()
    )
}

/**
 * The block runs after construction, so for text its settings come after the first measure, and
 * changing lines or lineSpacing measures again.
 */
fun text(text: String = "", block: TextNode.() -> Unit = {}) = TextNode(text).apply(block)
fun rectangle(block: SolidNode.() -> Unit = {}) = SolidNode().apply(block)
fun texture(texture: class_2960, block: TextureNode.() -> Unit = {}) = TextureNode(texture).apply(block)
/** A column: children top to bottom. */
fun vertical(block: NodeLayout.() -> Unit = {}) = NodeLayout().apply(block)
/** A row: children left to right. */
fun horizontal(block: HorizontalScope.() -> Unit = {}) = HorizontalScope().apply(block)
fun itemRender(stack: class_1799, block: ItemWidget.() -> Unit = {}) = ItemWidget(stack).apply(block)

/** Where a node sits in its parent, as fractions of the parent's size (see [AlignmentPresets]). */
object Alignment {
    fun centerLeft() = AlignmentPresets.left.copy()
    fun centerRight() = AlignmentPresets.right.copy()
    val Left get() = centerLeft()
    val Right get() = centerRight()
    val top get() = AlignmentPresets.top.copy()
    val bottom get() = AlignmentPresets.bottom.copy()
    val center get() = AlignmentPresets.center.copy()

    /** A screen overlay's place: over the top middle, standing on it by its bottom middle. */
    fun align() = top
    fun origin() = bottom
}
