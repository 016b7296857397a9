/*
 * Draws a 22×12 on/off switch with a 10×10 knob that slides to one end over 100 ms. A click flips
 * selected, which moves the knob and sets the on or off colour. It then offers a ToggleAction
 * through the action executor. Hovering fades the knob between its primary and hovered colours.
 */
package mod.client.gui.widget.color

import uicore.view.tree.component.base.types.Component

import mod.client.render.node.widget.Alignment

import client.animation.dsl.animate

import app.color2.Color

import mod.client.render.node.style.style

import ui.math.Size

import mod.client.render.node.widget.rectangle

import audio.client.util.sound.play.helper.playEntry as playSound

import mod.client.render.node.event.ToggleAction

import mod.client.render.node.style.actionExecutor

import net.minecraft.class_3417

import kotlin.time.Duration.Companion.milliseconds

open class ToggleSwitch(
    initiallySelected: Boolean,
    open val colorData: ColorData,
) : Component() {
    /**
     * primary and hovered colour the knob. active and inactive become color when the switch is on
     * or off.
     */
    data class ColorData(
        val primary: Color,
        val hovered: Color,
        val active: Color,
        val inactive: Color,
    )

    /**
     * The knob is the only child and starts in the primary colour. Its position comes only from
     * the alignment and offset that selected sets.
     */
    open val content: Component = child(rectangle {
        size = Size(10.0, 10.0)
        color = colorData.primary
    })

    /**
     * The setter runs on every assignment, including the first one in init, so even the starting
     * state goes through animate.
     */
    open var selected: Boolean = false
        set(value) {
            field = value

            animate("switch", 100.milliseconds) {
                if (field) {
                    content.alignment = Alignment.Right
                    // Inset by one pixel from the edge: a 10-wide knob in the 22 by 12 track
                    // leaves 10 px of travel and a 1 px margin on each side.
                    content.offset = Size(-1.0)
                    color = colorData.active
                } else {
                    content.alignment = Alignment.Left
                    content.offset = Size(1.0)
                    color = colorData.inactive
                }
            }
        }

    init {
        // The setter reads content, so content must stay declared above this block to be
        // initialised first.
        selected = initiallySelected
        size = Size(22.0, 12.0)
        style {
            // Because the flip comes first, a refused click runs the setter and its animation
            // twice, once each way.
            click {
                selected = !selected

                // ToggleAction carries the already-flipped value, so listeners see the new state.
                // The sound plays only when the action executes; otherwise the switch flips back
                // and the click event is cancelled.
                if (actionExecutor.detachedExecute(ToggleAction(it.mouse.x, it.mouse.y, selected))) {
                    playSound(class_3417.field_15015, 1.0f)
                } else {
                    selected = !selected
                    it.cancel()
                }
            }
            // Hover colours only the knob, and the switch's own color stays as selected last set
            // it.
            hoverIn {
                animate("hover", 100.milliseconds) {
                    content.color = colorData.hovered
                }
            }
            hoverOut {
                animate("hover", 100.milliseconds) {
                    content.color = colorData.primary
                }
            }
        }
    }
}
