/*
 * Wraps a toggle switch in a box, relays its changes and lets the caller customize the box.
 */
package nodebuilders.gui.node.builder.dsl

import colorbuilder.ui.theme.scope.dsl.toggleSwitch
import mod.client.render.node.event.ToggleAction
import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.node.style.on
import settingevents.core.setting.event.change.value.types.SettingChangedEvent

/** A toggle in a box: each switch posts a [SettingChangedEvent] with the new state to the box. */
fun switcher(enabled: Boolean, block: SolidNode.() -> Unit = {}): SolidNode = SolidNode().apply {
    val toggle = addChild(toggleSwitch(enabled))
    // The change is posted on the box, so listeners on the box hear it without reaching the inner
    // toggle.
    toggle.on<ToggleAction> { this@apply.post(SettingChangedEvent(it.enabled)) }
    // The size is copied once; the box does not follow later changes to the toggle's size.
    size = toggle.size
    // block runs last, so it can override the size or add children after the defaults are set.
    block()
}
