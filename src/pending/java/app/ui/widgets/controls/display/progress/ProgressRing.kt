package app.ui.widgets.controls.display.progress

import math.geometry.vector.types.spatial.model.vectors.Vec3

import animation.api.functions.Animations

import gui.framework.scene.nodes.base.tree.components.Component

import graphics.paint.style.colors.Color

import render.primitives.draw.geometry.shapes.Shapes

import vecmath.builders.factory.util.creation.Vec3Builder

import kotlin.time.Duration.Companion.milliseconds

open class ProgressRing(progress: Double, open val colorData: ColorData) : Component() {

    data class ColorData(val primary: Color, val progress: Color)

    open var progress: Double = progress
        get() = field
        set(value) {
            field = value
            // Width scales with progress, e.g. size.x 200 and progress 0.25 give 50; height stays
            // full.
            node.size = Vec3Builder.create(size.x * value, size.y)
        }

    open val node: Component = addChild(Shapes.rectangle { fill = this@ProgressRing.colorData.progress })

    init {
        // Re-assigns through the setter so the inner rectangle gets its width; the declaration
        // initializer sets the field directly and runs before node exists.
        this.progress = progress
        fill = this.colorData.primary
    }

    open fun animateProgress(newProgress: Double) {
        // An unchanged value starts no animation.
        if (progress != newProgress)
            Animations.animate(this, "progress", 100.milliseconds) {
                this@ProgressRing.progress = newProgress
            }
    }

    // Keeps the inner rectangle's width proportional to the current progress.
    override var size: Vec3
        get() = super.size
        set(value) {
            super.size = value
            node.size = Vec3Builder.create(value.x * progress, value.y)
        }
}
