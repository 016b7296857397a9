/*
 * Works out the window size again on each access, so it follows changes to the window.
 */
package ui.screen

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import resources.client.gui.util.render.textures.windowSize

/** The scaled game window that screens and HUDs draw in. */
object Screen {
    val size get() = windowSize(ClientAccess.window())
}
