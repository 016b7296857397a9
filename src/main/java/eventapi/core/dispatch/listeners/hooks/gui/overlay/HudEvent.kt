package eventapi.core.dispatch.listeners.hooks.gui.overlay

import eventbus.core.api.types.base.events.Event

/** An event of the game's HUD whose listeners may change what it draws. */
interface HudEvent : Event
