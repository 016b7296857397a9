/*
 * Event that wraps one read-only text string for dispatch through the event bus.
 */
package messages.events.text.values

import eventbus.core.api.types.base.events.Event

class TextValue(val text: String) : Event
