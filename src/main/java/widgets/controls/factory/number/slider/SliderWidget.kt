/*
 * A slider node whose value maps linearly from its range's minimum to its maximum across the
 * node's width. A press sets held and moves the value to the pointer. While held, each
 * preTransform pass follows the current mouse x, and the release makes one last move and clears
 * held. Every move is snapped by the range and posted only when the value changes.
 */
package widgets.controls.factory.number.slider

import app.events.input.click.MouseClickEvent
import app.math.Vec3
import bounds.value.range.ValueRange
import gui.widget.slider.event.SlideEvent
import mod.client.render.node.base.core.Node
import mod.client.render.node.event.Release
import mod.client.render.node.style.style
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_332
import ui.input.Mouse
import ui.theme.Colors
import values.ui.input.numeric.range.model.RangeValue
import kotlin.math.sign

/** A slider: a press sets the value where it hits the track, which follows the mouse until the release; a scroll moves it by steps; each change posts a [SlideEvent]. */
open class SliderWidget<N>(val value: RangeValue<N>) : Node() where N : Number, N : Comparable<N> {
    private var held = false

    init {
        size = Vec3(100.0, 6.0)
        style {
            on(MouseClickEvent::class, true) { held = true; slideTo(it.mouse.x) }
            preTransform { if (held) slideTo(Mouse.position.x) }
            on(Release::class) { if (held) slideTo(it.mouse.x); held = false }
            mouseScroll {
                if (isHovered) {
                    // Only the sign of the scroll counts: any positive amount adds steps × step
                    // before snapping, so with step 0.5 and steps 1 one notch adds 0.5.
                    slide(value.range.snap(value.value.toDouble() + it.vertical.sign * value.steps * value.range.step.toDouble()))
                    it.detain()
                }
            }
        }
    }

    private fun span() = value.range.max.toDouble() - value.range.min.toDouble()

    /**
     * The pointer's distance from the left edge, divided by the width, gives the fraction: on a
     * 100-wide slider over 0 to 10, x 25 past the edge gives 2.5 before snapping.
     */
    private fun slideTo(x: Double) = slide(value.range.snap(value.range.min.toDouble() + (x - screenPosition().x) / size.x * span()))

    private fun slide(to: N) {
        // Equal values return early, so holding the slider still posts no events.
        if (to == value.value) return
        value.value = to
        post(SlideEvent(to))
    }

    override fun doRender(ctx: class_332, delta: Float) {
        val filled = (value.value.toDouble() - value.range.min.toDouble()) / span() * size.x
        ctx.drawRectangle(0.0, 0.0, size.x, size.y, color = Colors.secondary.toArgb())
        ctx.drawRectangle(0.0, 0.0, filled, size.y, color = Colors.tertiary.toArgb())
    }
}

/** The setting's [index] is no number of steps: a scroll notch moves the slider one step. */
fun <N> slider(value: N, range: ValueRange<N>, index: Int = 0, block: SliderWidget<N>.() -> Unit = {}) where N : Number, N : Comparable<N> =
    SliderWidget(RangeValue(value, range)).apply(block)
