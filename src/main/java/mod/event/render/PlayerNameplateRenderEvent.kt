/*
 * Event holding the render state, dispatcher, matrix stack and vertex consumers used to draw a
 * player's nameplate, plus a lookup of that player.
 */
package mod.event.render

import eventbus.core.api.types.base.events.Event
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import net.minecraft.class_10055
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_742
import net.minecraft.class_898
import unnamed.Marker

data class PlayerNameplateRenderEvent(
	val state: class_10055,
	val dispatcher: class_898,
	val matrices: class_4587,
	val vertexConsumers: class_4597): Event{
	/**
	 * Looks up state.field_53528 in the current world; it returns null if no world is loaded or
	 * nothing matches that id.
	 */
	@Marker fun player(): class_742? = ClientAccess.world()?.method_8469(state.field_53528) as class_742?
}
