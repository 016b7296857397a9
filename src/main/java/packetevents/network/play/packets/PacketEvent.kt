/*
 * Cancellable event carrying one packet value, which subclasses may override.
 */
package packetevents.network.play.packets

import net.minecraft.class_2675

import cancellable.core.model.base.types.common.event.CancellableEvent

open class PacketEvent(open val packet: class_2675) :
	CancellableEvent()
