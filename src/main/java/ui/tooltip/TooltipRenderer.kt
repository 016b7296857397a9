/*
 * Draws one shared tooltip, a text node inside a padded rectangle, at the mouse position, reusing
 * the same nodes on every call. Each render sets the text, animates the background size only when
 * the text size has changed, then places the box below the cursor, or above it near the bottom of
 * the screen.
 */
package ui.tooltip

import kotlin.time.Duration.Companion.milliseconds

import net.minecraft.class_332

import client.animation.dsl.animate
import ui.input.Mouse
import ui.math.toVec3
import ui.math.vec
import ui.screen.Screen
import ui.theme.Colors
import mod.client.render.node.widget.Alignment
import evratro.layout.decor.effects.container.ContainerWidget
import mod.client.render.node.style.attach
import mod.client.render.node.widget.rectangle
import mod.client.render.node.widget.text

import unnamed.Marker

object TooltipRenderer {
    @JvmField
    var lastHoverTooltip = vec()

    @JvmField
    val hoverTooltip = text {
        position = vec(6.0, 6.0)
    }

    @JvmField
    val hoverTooltipComponent = rectangle {
        add(hoverTooltip)
        offset = vec(y = 4.0, z = 10000.0)
        color = Colors.background
        attach(ContainerWidget(Colors.outline, alpha = 1.0))
    }

    @Marker
    fun render(ctx: class_332, tickDelta: Float, vararg lines: String) {
        // Forwards to the list overload.
        render(ctx, tickDelta, lines.toList())
    }

    @Marker
    fun render(ctx: class_332, tickDelta: Float, lines: List<String>) {
        ctx.method_51448().method_22903()
        ctx.method_51448().method_34426()

        hoverTooltip.lines = lines

        // Resize the background to the text plus its 6px padding on each side whenever the text size changes
        if (hoverTooltip.size != lastHoverTooltip) {
            hoverTooltipComponent.animate("hover", 100.milliseconds) {
                hoverTooltipComponent.size = hoverTooltip.size.plus(vec(12.0, 12.0))
            }
            // Stores the text size, not the padded one, so later frames compare like with like.
            lastHoverTooltip = hoverTooltip.size
        }

        hoverTooltipComponent.position = toVec3(Mouse.position)

        // Show the tooltip above the cursor when it would run past the bottom of the screen
        if (hoverTooltipComponent.position.y + hoverTooltip.size.y + 12 + 5 > Screen.size.y) {
            hoverTooltipComponent.anchor = Alignment.bottom
            hoverTooltipComponent.align = Alignment.top
            hoverTooltipComponent.offset.y = -5.0
        } else {
            hoverTooltipComponent.anchor = Alignment.top
            hoverTooltipComponent.align = Alignment.bottom
            hoverTooltipComponent.offset.y = 5.0
        }

        hoverTooltipComponent.render(ctx, tickDelta)

        ctx.method_51448().method_22909()
    }
}
