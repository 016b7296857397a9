package packetevents.network.play.packets

import net.minecraft.class_2675

import eventbus.api.core.events.types.base.cancellable.CancellableEvent

/**
 * Open so subclasses can override packet with a more specific packet type.
 */
open class PacketEvent(open val packet: class_2675) :
	CancellableEvent()
