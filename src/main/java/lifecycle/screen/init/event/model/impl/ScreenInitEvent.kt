/*
 * by lazy builds the ScreenListener on first access and returns that same instance afterwards.
 * Every handler of one event therefore hooks onto the same tree.
 */
package lifecycle.screen.init.event.model.impl

import eventbus.core.api.types.base.events.Event
import net.minecraft.class_437
import overlay.client.gui.screen.root.hook.listener.ScreenListener

/** A screen was initialised; [listener] hooks a widget tree onto it, made when first asked for. */
class ScreenInitEvent(val screen: class_437) : Event {
    val listener by lazy { ScreenListener(screen) }
}
