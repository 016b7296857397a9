package eventbus.core.api.types.base.events

/** Anything posted on the event bus; listeners subscribe to its exact class. */
interface Event
