/*
 * Checks the mod's networking through the booted test host. Packets travel in channel payloads
 * whose body is a channel id followed by the packet's own fields; the server side is simulated
 * with payload commands, and what the client sends is read back with GameHost.drain. The companion
 * builds such bodies and round-trips packets through BufferIo, and other test classes use payload
 * to feed packets in. Handlers registered on the shared networking stay for the rest of the run.
 */
package net

import SladKIYP3RSIK0VIYSoK.jalneRix.RensaVex.ChannelRegistry
import app.core.network.protocol.codec.buffer.util.BufferIo
import app.core.network.protocol.packet.base.Packet
import client.feature.protocol.registry.data.pet.item.PetItem
import client.net.protocol.packets.play.Combo
import client.network.packets.types.clan.ClanInfo
import client.network.payload.ClientNetworking
import client.protocol.registry.item.handle.ability.AbilityItem
import combo.network.protocol.game.packets.stats.blocks.ComboBlocks
import fishing.feature.quest.hourly.data.entry.model.HourlyQuestEntry
import host.GameHost
import host.TestHost
import io.netty.buffer.ByteBufUtil
import io.netty.buffer.Unpooled
import levels.network.packets.game.progress.info.LevelInfo
import mod.client.handshake.HandshakeClient
import mod.client.network.handshake.packet.data.collector.PacketDataCollector
import mod.common.util.item.stack.customModelData
import net.minecraft.class_1802
import net.minecraft.class_2960
import network.protocol.packets.handshake.payload.HandshakePayload
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import packet.protocol.types.pet.PetTypes
import packets.fishing.quest.HourlyQuestTypes
import protocol.packets.game.fishing.sync.spots.FishingSpots
import server.shared.protocol.packet.ability.AbilityTypes

class NetTest {
    /**
     * network is made lazily, so the mod is booted only when a test first touches it.
     */
    companion object {
        /** The networking that the booted mod created, joined to its handshake. */
        val network: ClientNetworking by lazy { TestHost.boot(); ClientNetworking.client }

        /** A channel payload's body: the packet's channel, then the packet. */
        fun body(packet: Packet): String = ByteBufUtil.hexDump(Unpooled.buffer().also {
            // The registry assigns the packet class a channel if it has none yet, so body works
            // for any packet type.
            BufferIo.writeChannel(it, network.channelRegistry.lookupOrRegisterChannel(packet.javaClass))
            packet.write(it)
        })

        /** The host command by which the server sends [packet]. */
        fun payload(packet: Packet) = "payload dw:lorrinia " + body(packet)

        /**
         * Writes the packet with BufferIo and reads it back as the same class, so a test can
         * compare the two with equals.
         */
        fun <P : Packet> roundTrip(packet: P): P = Unpooled.buffer().let {
            BufferIo.writePacket(it, packet)
            @Suppress("UNCHECKED_CAST")
            BufferIo.readNullablePacket(it, packet.javaClass) as P
        }
    }

    @Test
    fun `a channel payload reaches the handler of its packet type, and an unknown channel is passed over`() {
        // Touching network boots the mod and creates the client networking before the payload
        // arrives.
        network
        // channel "serverinfo", then the name "core" and version 3
        TestHost.run("payload dw:lorrinia 010a736572766572696e666f0104636f726500000003")
        // The handshake client records the server's payload.
        assertEquals(HandshakePayload("core", 3), HandshakeClient.getServer())
        // An unregistered channel prints nothing and doesn't fail the command.
        assertEquals(listOf<String>(), TestHost.run("payload dw:lorrinia 01056e6f7468650102"))
        // Puts the server record back so later tests don't see this handshake.
        HandshakeClient.server = HandshakePayload.UNKNOWN
    }

    @Test
    fun `a sent packet leaves on the channel payload and decodes back`() {
        var got: ComboBlocks? = null
        // The handler is registered by type and is fed below by sending the client's own bytes
        // back in.
        network.handle<ComboBlocks> { got = it }
        network.sendPacket(ComboBlocks(7))
        // Exactly one line leaves: the outgoing payload.
        val line = GameHost.drain().single()
        assertEquals("payload-out: dw:lorrinia 010b636f6d626f626c6f636b7300000007", line)
        // The hex after the last space is the body, fed back as if the server had sent it.
        TestHost.run("payload dw:lorrinia " + line.substringAfterLast(' '))
        assertEquals(ComboBlocks(7), got)
    }

    @Test
    fun `a raw channel hands its bytes to its handler and sends what a feature writes`() {
        val id = class_2960.method_60654("test:raw")
        var bytes = ""
        // A handler on its own id gets the bytes undecoded.
        network.registerHandler(id) { bytes = ByteBufUtil.hexDump(it) }
        TestHost.run("payload test:raw 0102ff")
        assertEquals("0102ff", bytes)
        // sendWithBuffer lets the caller write the bytes itself; the single byte 5 leaves as hex
        // 05.
        network.sendWithBuffer(id) { it.writeByte(5) }
        assertEquals(listOf("payload-out: test:raw 05"), GameHost.drain())
    }

    @Test
    fun `the pet, ability and hourly quest registries fill from their packets`() {
        network
        class_1802.field_8162 // the game's items are registered before any pet arrives
        TestHost.run(
            payload(PetTypes(mapOf("wolf" to PetTypes.PetType("FIRE_WOLF", "bone", 12)))),
            payload(AbilityTypes(mapOf("dash" to AbilityTypes.AbilityType("Рывок")))),
            payload(HourlyQuestTypes(mapOf(4 to HourlyQuestTypes.HourlyQuestType("Улов", "quest.catch", "Поймать рыбу", 2)))),
        )
        val wolf = PetItem.keyOf("wolf").item as PetItem
        // FIRE_WOLF becomes Fire wolf in the pet's name, with a colour code in front.
        assertEquals("§aFire wolf", wolf.coloredName)
        // The number 12 from the pet type becomes the stack's custom model data.
        assertEquals(12, wolf.itemStack.customModelData)
        assertEquals("Рывок", AbilityItem["dash"]!!.name)
        assertEquals("Поймать рыбу", HourlyQuestEntry[4]!!.description())
        assertEquals(HourlyQuestEntry.keyOf(4), HourlyQuestEntry[4]!!.key())
        // Pets and abilities keep separate keys, even for the same name.
        assertNotEquals(PetItem.keyOf("dash"), AbilityItem.keyOf("dash"))
    }

    @Test
    fun `handshake data reaches the typed entries that collect it, and their observers`() {
        // The collector reads ClanInfo packets through getData.
        val collector = PacketDataCollector(ClanInfo::class, ClanInfo::getData)
        val seen = mutableListOf<List<String>>()
        // Entries are typed by their defaults: level is an Int, and tags is a list of strings with
        // an observer.
        val level = collector.entry("level", 1)
        val tags = collector.entry("tags", listOf<String>()) { seen += it }
        // Hooks the collector onto the handshake client and the shared networking, so later
        // ClanInfo payloads reach it.
        collector.handle(HandshakeClient(), network)
        // Values arrive as strings: level parses to 5 and tags parses from a JSON list, while
        // other has no entry.
        TestHost.run(payload(ClanInfo(mapOf("level" to "5", "tags" to "[\"a\",\"b\"]", "other" to "1"))))
        assertEquals(5, level.value)
        // The observer ran once, with the parsed list.
        assertEquals(listOf(listOf("a", "b")), seen)
        assertEquals(listOf("a", "b"), tags.value)
    }

    @Test
    fun `VarInts, nullable strings and byte arrays keep their wire format`() {
        val buf = Unpooled.buffer()
        // 300 is over 127, so it takes two VarInt bytes; -1 is written as its unsigned 32-bit
        // pattern and takes the full five.
        BufferIo.writeVarInt(buf, 300)
        BufferIo.writeVarInt(buf, -1)
        // A null string reads back as null, and ы takes two bytes in UTF-8.
        BufferIo.writeString(buf, null)
        BufferIo.writeString(buf, "ы")
        assertEquals("ac02ffffffff0f000102d18b", ByteBufUtil.hexDump(buf))
        assertEquals(300, BufferIo.readVarInt(buf))
        assertEquals(-1, BufferIo.readVarInt(buf))
        assertNull(BufferIo.readString(buf))
        assertEquals("ы", BufferIo.readString(buf))
        // A buffer too short for the array throws IndexOutOfBoundsException rather than yielding a
        // short array.
        assertThrows(IndexOutOfBoundsException::class.java) { BufferIo.readByteArray(Unpooled.wrappedBuffer(byteArrayOf(5, 1))) }
    }

    @Test
    fun `packets of each method convention round-trip, and a packet needs its name`() {
        // Combo mixes doubles and ints, and all four fields survive the trip.
        assertEquals(Combo(1.5, 2.0, 3, 4), roundTrip(Combo(1.5, 2.0, 3, 4)))
        val spots = FishingSpots(linkedMapOf("a" to FishingSpots.FishingSpot("a", "Пруд")))
        assertEquals(spots, roundTrip(spots))
        // At max level the required amounts are not sent.
        assertEquals(LevelInfo(9, 1.0, 0.0, 2, 0, true), roundTrip(LevelInfo(9, 1.0, 5.0, 2, 6, true)))
        // A fresh registry knows no packet by name until one is registered.
        assertNull(ChannelRegistry().findPacketClass("combo"))
        // The base Packet class has no name of its own, so no channel can be made for it.
        assertThrows(IllegalArgumentException::class.java) { ChannelRegistry().lookupOrRegisterChannel(Packet::class.java) }
    }
}
