package events.client.gui.hud.indent.event.changed

import eventbus.core.api.types.base.events.Event

/** The screen's size or scale changed, so the HUD's indent may change. */
class IndentEvent : Event
