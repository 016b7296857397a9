/*
 * Event that carries one immutable text string for publishing on the event bus.
 */
package chat.events.text.holder

import eventbus.core.api.types.base.events.Event

class TextHolder(val text: String) : Event
