package app.registry.sync

import core.data.keyed.registry.KeyedRegistry
import transport.network.channel.Network
import protocol.common.message.codec.frame.packet.Packet
import unnamed.Marker

import kotlin.reflect.KClass

class PacketItemMapper<Id : Any, Item : KeyedRegistry.Item<Id, ProtocolItem>,
	ProtocolItem: Any, P : Packet> @Marker constructor(
		val packetType: KClass<P>,
		val packetExtractor: (P) -> Map<Id, ProtocolItem>,
		val wrapper: (Id, ProtocolItem) -> Item)
{
	@Marker
	fun registerAcceptor(network: Network, acceptor: (Map<Id, Item>) -> Unit)
	{
			network.sendPacket(packetType)
			{ acceptor(extractItems(it)) }
	}

	/**
	 * Keys and their order come from the extractor's map, each value is wrapped with its own id,
	 * and an empty map stays empty.
	 */
	@Marker
	fun extractItems(packet: P): Map<Id, Item> =
			packetExtractor(packet).mapValues { wrapper(it.key, it.value) }
}
