package actions.client.screen.action.api.type

import eventbus.core.api.types.base.events.Event

/** Something a screen or a widget asks for, posted to its element tree. */
interface Action : Event
