/*
 * Stores the GUI scale, starting at 1.0, and announces each change.
 */
package settings.client.gui.display.window.scale.store

import events.client.gui.hud.indent.event.changed.IndentEvent
import events.core.bus.dispatch.system.impl.registry.EventBus
import scale.gui.display.value.GuiScale

/** The client's display settings: the window's GUI scale, whose change moves the HUD's indent. */
object ClientSettings {
    var scale = GuiScale(1.0)
        private set

    @JvmStatic
    fun setScale(scale: GuiScale) {
        this.scale = scale
        // Posted after the assignment, so IndentEvent listeners read the new scale.
        EventBus.post(IndentEvent())
    }
}
