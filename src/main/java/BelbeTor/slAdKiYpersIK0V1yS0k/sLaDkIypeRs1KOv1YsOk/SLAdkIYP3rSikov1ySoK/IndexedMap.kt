package BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK

import app.registry.sync.PacketItemMapper

import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys

import mod.client.handshake.HandshakeClient

import client.network.payload.ClientNetworking as Network

import app.core.network.protocol.packet.base.Packet as ProtocolPacket

import java.util.concurrent.ConcurrentHashMap

abstract class IndexedMap<Id, Item : IndexedMap.Item<Id, *>, Key : Keys<Id, Item>>(
    private val extractor: PacketItemMapper<Id, Item, *, *>,
    private val key: (Id, IndexedMap<Id, Item, Key>) -> Key,
    val map: MutableMap<Id, Item> = ConcurrentHashMap(),
) : Map<Id, Item> by map {

    open fun onFilled(map: Map<Id, Item>) {}

    // Stores the items delivered by the extractor for this network and reports them to onFilled.
    open fun attachTo(client: HandshakeClient, network: Network) {
        extractor.registerAcceptor(network) {
            // Filled before onFilled runs, so overrides reading the map see the new items; an
            // existing id is overwritten.
            map.putAll(it)
            onFilled(it)
        }
    }


    fun keyOf(id: Id) = key(id, this)
    val entryList: List<Key>
        get() = map.keys.map(::keyOf)

    fun items() = entryList


    /**
     * A map declared inside another class is named after that enclosing class.
     */
    override fun toString() = javaClass.enclosingClass?.simpleName ?: this::class.simpleName!!

    abstract class Item<Id, ProtocolItem>(val id: Id, val value: ProtocolItem) {
        fun index() = id
        fun value() = value
        abstract fun key(): Keys<Id, *>
    }


    companion object {
        /**
         * Reified so Packet's class reaches the mapper unpassed; noinline because the mapper keeps
         * both lambdas.
         */
        inline fun <reified Packet : ProtocolPacket, Id, Item : IndexedMap.Item<Id, ProtocolItem>, ProtocolItem> create(
            noinline dataExtractor: (Packet) -> Map<Id, ProtocolItem>,
            noinline wrapper: (Id, ProtocolItem) -> Item,
        ) = PacketItemMapper(Packet::class, dataExtractor, wrapper)
    }
}
