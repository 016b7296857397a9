package screens.gui.access;

import brinebex.client.screen.BrineBex;
import net.fabricmc.fabric.api.event.Event;

/** The per-screen extra events that ScreenEventMixin gives every screen; BrineBex reads them under its own names. */
public interface ScreenEventAccess extends BrineBex {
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
