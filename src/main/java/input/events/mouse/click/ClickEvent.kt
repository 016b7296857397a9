package input.events.mouse.click

import mod.client.render.node.event.BaseEvent

/** A button was clicked. */
class ClickEvent : BaseEvent()
