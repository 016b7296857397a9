/*
 * An accessor interface for two Fabric events per screen. Its default methods answer
 * ExtraEventScreen's allowCharEvent and resizeEvent with those events, returned as raw Event.
 */
package screens.gui.access;

import brinebex.client.screen.ExtraEventScreen;
import net.fabricmc.fabric.api.event.Event;

/** The per-screen extra events that ScreenEventMixin gives every screen; ExtraEventScreen reads them under its own names. */
public interface ScreenEventAccess extends ExtraEventScreen {
    Event<AllowTypeChar> getAllowTypeCharEvent();

    Event<Resize> getResizeEvent();

    @Override
    default Event allowCharEvent() {
        return getAllowTypeCharEvent();
    }

    @Override
    default Event resizeEvent() {
        return getResizeEvent();
    }
}
