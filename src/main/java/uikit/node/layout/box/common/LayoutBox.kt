package uikit.node.layout.box.common

import mod.client.render.node.animation.observable

import mod.client.render.node.shape.solid.impl.SolidNode

import ui.math.vec

import mod.client.render.node.style.style as register

import unnamed.Marker;

abstract class LayoutBox @Marker constructor() : SolidNode() {
    @Marker abstract fun layoutChildren()

    @get:Marker @set:Marker
    open var indent by observable(vec(5.0, 5.0))
    @get:Marker @set:Marker
    open var childAlign by observable(vec())
    @get:Marker @set:Marker
    open var spacing by observable(5.0)
    /** Another name of [indent] and [spacing], as the builders write them. */
    var padding
        get() = indent
        set(value) { indent = value }
    var gap
        get() = spacing
        set(value) { spacing = value }
    /** The cross axis fits the children; otherwise a column keeps the width set and a row takes its parent's height. */
    open var autoSize = true

    fun parentHeight() = parent?.size?.y ?: 0.0
    @get:Marker @set:Marker
    open var dirty = false
    @get:Marker @set:Marker
    open var layouting = false
    @get:Marker @set:Marker
    open var hidden = false
    @Marker
    open fun layout() {
        if (!layouting) {
            // Cleared before children run, so a layout requested during layoutChildren sets it
            // again and is kept.
            dirty = false
            layouting = true
            layoutChildren()
            layouting = false
        } else {
            // Re-entrant request: mark for another layout pass on the next render
            dirty = true
        }
    }

    @Marker
    open fun shrink(length: Double, fraction: Double): Double {
        // Takes the fraction off both sides: length = 100, fraction = 0.1 gives 80; fraction = 0.5 gives 0.
        return length * (1 - 2 * fraction)
    }

    init {
        register {
            // Runs only when a deferred request is pending.
            addPreTransform { if (dirty) layout() }
            updateChild { layout() }
        }
    }
}
