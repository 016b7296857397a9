package lifecycle.event.element.tree.attach.parent.added

import mod.client.render.node.event.BaseEvent

/** Posted to a node when it is added to a parent. */
class AttachEvent : BaseEvent()
