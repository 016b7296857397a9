package uikit.node.layout.box.common

import observe.util.property.delegate.builder.observable;

import guikit.core.render.node.tree.element.common.Component;

import vectors.util.math.factory.shortcut.vec;

import stylekit.core.registry.apply.node.modifier.builder.register;

import unnamed.Marker;

abstract class LayoutBox @Marker constructor() : Component() {
    @Marker abstract fun layoutChildren()

    @get:Marker @set:Marker
    open var indent by observable(vec(5.0, 5.0))
    @get:Marker @set:Marker
    open var childAlign by observable(vec())
    @get:Marker @set:Marker
    open var spacing by observable(5.0)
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
    open fun shrink(x: Double, v: Double): Double {
        // Takes fraction v off both sides: x = 100, v = 0.1 gives 80; v = 0.5 gives 0.
        return x * (1 - 2 * v)
    }

    init {
        register {
            // Runs only when a deferred request is pending.
            addPreTransform { if (dirty) layout() }
            addIntBlock { layout() }
        }
    }
}
