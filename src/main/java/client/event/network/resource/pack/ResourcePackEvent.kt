package client.event.network.resource.pack

import cancellable.core.model.base.types.common.event.CancellableEvent

/** Posted when the server offers its resource pack; a cancelled event refuses the pack. */
class ResourcePackEvent : CancellableEvent()
