/*
 * An event that carries a parent screen and a list of settings groups; dispatch posts it on the
 * event bus.
 */
package screens.groups.display.opening.listing.pages.request

import app.settings.menu.SettingsMenu
import eventbus.core.api.types.base.events.Event
import events.core.bus.dispatch.system.impl.registry.EventBus
import net.minecraft.class_437

/** Asks for a settings screen that lists [groups], returning to [parent] when closed; the settings screen listens for it. */
class GroupsRequest(val parent: class_437?, val groups: List<SettingsMenu>) : Event {
    fun dispatch() = EventBus.post(this)
}
