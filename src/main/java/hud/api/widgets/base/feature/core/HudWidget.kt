/*
 * A horizontal scope used as a HUD row whose drawing is gated by a replaceable rule. The extension
 * functions after it expose layout properties as plain setter calls.
 */
package hud.api.widgets.base.feature.core

import app.math.Vec3
import app.ui.layout.scope.container.horizontal.HorizontalScope
import mod.client.render.node.base.core.Node
import net.minecraft.class_332
import uikit.node.layout.box.common.LayoutBox

/** A HUD widget laid out as a row: its children left to right, drawn while its [visibility] rule holds. */
open class HudWidget : HorizontalScope() {
    var visibility: () -> Boolean = { true }

    /** A row never breaks into lines. */
    var isUnbreakable = true

    /**
     * Only size.y changes: setting height 30 on size (100, 20) gives (100, 30).
     */
    var height: Double
        get() = size.y
        set(value) {
            size = size.copy(y = value)
        }

    /**
     * The JvmName keeps this function from clashing on the JVM with the generated setter of
     * visibility.
     */
    @JvmName("changeVisibility") fun setVisibility(rule: () -> Boolean) {
        visibility = rule
    }

    override fun render(ctx: class_332, delta: Float) {
        // The rule is checked every frame, and when it is false super.render is not called at all.
        if (visibility()) super.render(ctx, delta)
    }
}

// The layout properties in the call form that the HUD features write them in.
fun LayoutBox.setAutoSize(value: Boolean) {
    autoSize = value
}

/** The box fits its children. */
fun LayoutBox.setFlag(value: Boolean) = setAutoSize(value)

fun LayoutBox.setSpacing(value: Double) {
    spacing = value
}

fun LayoutBox.setPadding(value: Vec3) {
    padding = value
}

fun Node.setSize(value: Vec3) {
    size = value
}

fun <T : Node> Node.item(node: T) = addChild(node)
