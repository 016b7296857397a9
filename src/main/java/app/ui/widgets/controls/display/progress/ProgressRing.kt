/*
 * Draws a bar filled with the primary colour, with a child rectangle in the progress colour whose
 * width is the bar's width times progress. Both the progress setter and the size override resize
 * that child.
 */
package app.ui.widgets.controls.display.progress

import app.math.Vec3

import client.animation.dsl.animate

import uicore.view.tree.component.base.types.Component

import app.color2.Color

import mod.client.render.node.widget.rectangle

import ui.math.vec

import kotlin.time.Duration.Companion.milliseconds

open class ProgressRing(progress: Double, open val colorData: ColorData) : Component() {

    data class ColorData(val primary: Color, val progress: Color)

    open var progress: Double = progress
        get() = field
        set(value) {
            field = value
            // Width scales linearly: a width of 200 at progress 0.25 gives a child 50 wide, at
            // full height.
            node.size = vec(size.x * value, size.y)
        }

    open val node: Component = addChild(rectangle { fill = this@ProgressRing.colorData.progress })

    init {
        // The initializer only stored the field, so this reassignment runs the setter now that the
        // node exists.
        this.progress = progress
        fill = this.colorData.primary
    }

    open fun animateProgress(newProgress: Double) {
        // Equal values start no animation.
        if (progress != newProgress)
            animate("progress", 100.milliseconds) {
                this@ProgressRing.progress = newProgress
            }
    }

    // Keeps the inner rectangle's width proportional to the current progress.
    override var size: Vec3
        get() = super.size
        set(value) {
            super.size = value
            node.size = vec(value.x * progress, value.y)
        }
}
