/*
 * Reads, closes and opens client screens; every new screen is a BlurScreen that a block
 * configures.
 */
package screenstack.control.navigation.manager.service.registry

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import mod.client.ui.screen.overlay.blur.BlurScreen

/** The open screen: read it, close it, or open a new one built by a block. */
object ScreenManager {
    fun currentScreen() = ClientAccess.currentScreen()

    /** Closes the open screen as a press of Escape would, so close requests may refuse it. */
    fun closeActive() = currentScreen()?.method_25419()

    /**
     * The block runs before openScreen, so the screen is fully configured when it shows; the
     * screen is then returned.
     */
    fun createScreen(block: BlurScreen.() -> Unit) = BlurScreen("screen").apply(block).apply { openScreen() }
}
