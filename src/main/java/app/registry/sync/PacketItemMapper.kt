/*
 * Converts packets of one type into maps of wrapped items; registerAcceptor hands each received
 * packet to extractItems, which wraps every extracted entry and passes the resulting map to the
 * callback.
 */
package app.registry.sync

import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap as KeyedRegistry
import client.network.payload.ClientNetworking as Network
import app.core.network.protocol.packet.base.Packet
import unnamed.Marker

import kotlin.reflect.KClass

class PacketItemMapper<Id, Item : KeyedRegistry.Item<Id, ProtocolItem>,
	ProtocolItem, P : Packet> @Marker constructor(
		val packetType: KClass<P>,
		val packetExtractor: (P) -> Map<Id, ProtocolItem>,
		val wrapper: (Id, ProtocolItem) -> Item)
{
	@Marker
	fun registerAcceptor(network: Network, acceptor: (Map<Id, Item>) -> Unit)
	{
			network.registerHandler(packetType)
			{ acceptor(extractItems(it)) }
	}

	/**
	 * Keys stay as extracted, and an empty extracted map yields an empty result.
	 */
	@Marker
	fun extractItems(packet: P): Map<Id, Item> =
			packetExtractor(packet).mapValues { wrapper(it.key, it.value) }
}
