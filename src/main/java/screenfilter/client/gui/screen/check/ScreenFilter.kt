/*
 * Checks a screen against chat and the HUD widget editor.
 */
package screenfilter.client.gui.screen.check

import client.events.widgets.editor.handler.HudEditor
import mod.client.ui.screen.overlay.blur.BlurScreen
import net.minecraft.class_437
import screen.helper.input.chat.check.isChatScreen

/** The screens over which the HUD overlay takes input: chat, and the widget editor. */
object ScreenFilter {
    /**
     * Chat is checked first; a screen that is not a BlurScreen.ScreenImpl passes null to
     * isWidgetEditor.
     */
    fun isActive(screen: class_437) = isChatScreen(screen) || HudEditor.isWidgetEditor((screen as? BlurScreen.ScreenImpl)?.blurScreen())
}
