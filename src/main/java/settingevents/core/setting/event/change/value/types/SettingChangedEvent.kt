package settingevents.core.setting.event.change.value.types

import mod.client.render.node.event.BaseEvent

/** A setting's widget was switched to [value]. */
class SettingChangedEvent(val value: Boolean) : BaseEvent()
