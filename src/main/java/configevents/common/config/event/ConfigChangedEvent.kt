package configevents.common.config.event

import eventbus.core.api.types.base.events.Event

/** The mod's configuration changed. */
class ConfigChangedEvent : Event
