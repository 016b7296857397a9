/*
 * Registration step that starts the animation thread, handing it a ClientInitEvent, and then
 * initializes the screen listener with the initializer.
 */
package clienthooks.client.hooks

import animator.client.animation.AnimationManager
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.client.render.node.event.ClientInitEvent
import overlay.client.gui.screen.root.hook.listener.ScreenListener

/** Starts the client's own machinery on the game's callbacks: the animation thread and the screen init events; the entry class registers it once. */
object ClientHooks {
    fun register(initializer: GsonModInitializer) {
        AnimationManager.startThread(ClientInitEvent())
        ScreenListener.init(initializer)
    }
}
