/*
 * A modal overlay element that draws in front of the screen while it is open. Its constructor sets
 * its options and depth, copies its parent's position each time it is attached, and binds Escape
 * to close. Each frame it blurs what lies behind it before its children draw. Closing detaches it
 * and resets the options' state to a DefaultState.
 */
package JalneRix.sladk1YP3rSikOviYSok.SLadKIyPErsiK0V1Ys0k

import ui.math.vec as vector
import mod.client.render.node.style.events
import mod.client.render.node.style.keyPress
import mod.client.render.node.style.options
import mod.client.render.node.style.position
import mod.client.render.node.style.setOffset
import mod.client.render.node.style.setPosition
import mod.client.render.node.style.style
import layers.overlay.ui.screen.modal.api.Overlay
import mod.client.render.node.base.core.Element
import lifecycle.event.element.tree.attach.parent.added.AttachEvent
import net.minecraft.class_332
import org.lwjgl.glfw.GLFW
import render.effects.post.shader.blur.background.util.blur
import states.screen.ui.display.mode.normal.initial.DefaultState
import unnamed.Marker

open class TaskOverlay @Marker constructor() : Element(), Overlay {

    /**
     * A z offset of 1000 places the overlay in front of content at lower depth.
     */
    init {
        options().setPriority(1000)
        options().setExclusive(true)
        setOffset(vector(z = 1000.0))
        // Take over the parent's position, or the origin when there is none
        events().register(AttachEvent::class) { overlay, _ ->
            overlay.setPosition(overlay.parent()?.position() ?: vector())
        }
        style {
            // Any other key does nothing here. Escape goes through close(), so the detaching and
            // the state reset are the same as when code calls close directly.
            keyPress { overlay, event ->
                if (event.keyCode() == GLFW.GLFW_KEY_ESCAPE) {
                    overlay.close()
                }
            }
        }
    }

    @Marker
    override fun render(ctx: class_332, delta: Float) {
        // Blurring first softens whatever lies beneath, then children draw sharp on top; swapping
        // the order would blur the overlay's own content.
        ctx.blur()
        super.render(ctx, delta)
    }

    @Marker
    override fun close() {
        // With no parent the removal is skipped, but the state still resets to default.
        parent()?.remove(this)
        options().setState(DefaultState())
    }
}
