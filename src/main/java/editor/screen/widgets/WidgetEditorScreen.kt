/*
 * Screen whose only content is a hint label at 10, 10; removing the screen triggers the settings
 * save.
 */
package editor.screen.widgets

import mod.client.render.node.style.on
import mod.client.render.node.widget.text
import mod.client.ui.event.screen.lifecycle.removal.ScreenRemoved
import mod.client.ui.screen.overlay.blur.BlurScreen
import settingsroot.configfiles.storage.settingsfiles.SettingsFile
import ui.math.vec

/**
 * The widget editor: while it is open the HUD's widgets can be dragged to new places (see WidgetBinding);
 * leaving it saves them in [data].
 */
class WidgetEditorScreen(private val data: SettingsFile) : BlurScreen("widget-editor") {
    init {
        addChild(text("Перетащите виджеты мышью") { position = vec(10.0, 10.0) })
        exitOnRemove()
        // The save runs on ScreenRemoved, so closing the editor by any path writes the current
        // settings JSON.
        on<ScreenRemoved> { data.updateSettingsJson() }
    }
}
