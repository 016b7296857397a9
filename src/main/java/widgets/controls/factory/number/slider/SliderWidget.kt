package widgets.controls.factory.number.slider

import app.math.Vec3
import bounds.value.range.ValueRange
import gui.widget.slider.event.SlideEvent
import mod.client.render.node.base.core.Node
import mod.client.render.node.style.style
import mod.client.render.util.draw.shape.rect.drawRectangle
import net.minecraft.class_332
import ui.theme.Colors
import values.ui.input.numeric.range.model.RangeValue
import kotlin.math.sign

/** A slider: a click sets the value where it hits the track, a scroll moves it by steps; each change posts a [SlideEvent]. */
open class SliderWidget<N>(val value: RangeValue<N>) : Node() where N : Number, N : Comparable<N> {
    init {
        size = Vec3(100.0, 6.0)
        style {
            click { slide(value.range.snap(value.range.min.toDouble() + (it.mouse.x - screenPosition().x) / size.x * span())) }
            mouseScroll {
                if (isHovered) {
                    slide(value.range.snap(value.value.toDouble() + it.vertical.sign * value.steps * value.range.step.toDouble()))
                    it.detain()
                }
            }
        }
    }

    private fun span() = value.range.max.toDouble() - value.range.min.toDouble()

    private fun slide(to: N) {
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

fun <N> slider(value: N, range: ValueRange<N>, steps: Int = 1, block: SliderWidget<N>.() -> Unit = {}) where N : Number, N : Comparable<N> =
    SliderWidget(RangeValue(value, range, steps)).apply(block)
