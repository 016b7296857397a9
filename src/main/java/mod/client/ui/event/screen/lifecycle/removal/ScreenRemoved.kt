package mod.client.ui.event.screen.lifecycle.removal

import eventbus.core.api.types.base.events.Event
import mod.client.ui.screen.overlay.blur.BlurScreen

/** The screen of [context] was taken off. */
class ScreenRemoved(val context: BlurScreen) : Event
