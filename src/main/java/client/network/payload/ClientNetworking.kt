package client.network.payload

import app.core.network.protocol.codec.buffer.util.BufferIo

import core.shared.util.logging.createLogger

import SladKIYP3RSIK0VIYSoK.jalneRix.RensaVex.ChannelRegistry

import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled

import kotlin.reflect.KClass

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9139

import network.payload.custom.packet.raw.body.types.PayloadPacket

import networking.common.payload.channel.custom.typed.impl.ChannelPayload

import app.core.network.protocol.packet.base.Packet

import unnamed.Marker

class ClientNetworking @Marker constructor() {

    val logger = createLogger()

    val channelRegistry = ChannelRegistry()

    private val handlersByChannel = mutableMapOf<String, MutableSet<Handler<Packet>>>()

    private val payloadHandlers = mutableMapOf<class_2960, MutableSet<Handler<ByteBuf>>>()
    private val registeredTypes = mutableSetOf<class_2960>()

    /** The channel registry, as features name it. */
    val registry get() = channelRegistry
    val channels get() = channelRegistry

    init {
        client = this
        registerChannelPayloadType()
    }

    @Marker
    fun sendRaw(channel: class_2960, packet: ByteBuf = Unpooled.buffer()) {
        // registerPacketType runs on every send, so the channel's type is registered before its
        // first payload goes out.
        ClientPlayNetworking.send(PayloadPacket(registerPacketType(channel), packet))
    }

    @Marker
    fun sendWithBuffer(channel: class_2960, packet: (ByteBuf) -> Unit) {
        val buf = Unpooled.buffer()
        packet(buf)
        sendRaw(channel, buf)
    }

    @Marker
    private fun registerPacketType(id: class_2960): class_8710.class_9154<PayloadPacket> {
        val type = class_8710.class_9154<PayloadPacket>(id)
        // A new type object is built on each call, but the codec, both directions and the receiver
        // are registered only on the first call for an id.
        if (id in registeredTypes) return type
        val codec = class_9139.method_56437<ByteBuf, PayloadPacket>(
            { buf, payload -> encodePayloadPacket(buf, payload) },
            { buf -> decodePayloadPacket(type, buf) }
        )
        // Both directions share one codec, so the same id can be sent and received.
        PayloadTypeRegistry.playS2C().register(type, codec)
        PayloadTypeRegistry.playC2S().register(type, codec)
        ClientPlayNetworking.registerGlobalReceiver(type) { payload, context -> dispatchPayloadPacket(id, payload, context) }
        registeredTypes.add(id)
        return type
    }

    @Marker
    fun registerHandler(channel: class_2960, handler: Handler<ByteBuf>) {
        registerPacketType(channel)
        // Sets keep duplicates out: adding the same handler twice for a channel is a no-op.
        payloadHandlers.getOrPut(channel) { mutableSetOf() }.add(handler)
    }

    /**
     * Add a handler for a specific channel.
     *
     * @param packetType The class of the packet. It selects the channel when none is given.
     * @param channel The channel to listen on. If not specified, the channel registered for the packet class is used.
     * */
    @Marker
    fun addHandler(packetType: KClass<*>, channel: String = channelRegistry.lookupOrRegisterChannel(packetType.java), handler: Handler<Packet>): Boolean {
        // Returns false when this handler was already registered for the channel.
        return handlersByChannel.getOrPut(channel) { mutableSetOf() }.add(handler)
    }

    /** A handler typed by its packet class, on the class's channel unless another is given. */
    @Suppress("UNCHECKED_CAST")
    fun <P : Packet> registerHandler(packetType: KClass<P>, channel: String = channelRegistry.lookupOrRegisterChannel(packetType.java), handler: (P) -> Unit) =
        addHandler(packetType, channel) { handler(it as P) }

    /** `handle<P> { }`: a handler of packets of type P. */
    inline fun <reified P : Packet> handle(noinline handler: (P) -> Unit) = registerHandler(P::class, handler = handler)

    @Marker
    inline fun <reified P : Packet> addPacketHandler(channel: String = channelRegistry.lookupOrRegisterChannel(P::class.java), handler: Handler<Packet>) = addHandler(P::class, channel, handler)

    /**
     * Send a packet to the server.
     *
     * @param packet The packet to send.
     * @param channel The channel to send the packet on. If not specified, the channel registered for the packet class is used.
     * */
    @Marker
    inline fun <reified P : Packet> sendPacket(packet: P, channel: String = channelRegistry.lookupOrRegisterChannel(P::class.java)) = sendPacket(P::class, channel, packet)

    /**
     * Send a packet to the server.
     *
     * @param packetType The class of the packet. It selects the channel when none is given.
     * @param channel The channel to send the packet on. If not specified, the channel registered for the packet class is used.
     * @param packet The packet to send.
     * */
    @Marker
    fun sendPacket(packetType: KClass<*>, channel: String = channelRegistry.lookupOrRegisterChannel(packetType.java), packet: Packet) {
        ClientPlayNetworking.send(ChannelPayload(ChannelPayload.type, channel, packet))
    }

    fun interface Handler<P> {
        @Marker
        fun handle(value: P)
    }

    @Marker
    private fun dispatchPayloadPacket(id: class_2960, payload: PayloadPacket, context: ClientPlayNetworking.Context) {
        // A throwing handler stops the remaining handlers for this payload. The error is logged
        // rather than propagated.
        runCatching {
            // Every handler gets the same buffer, so bytes one handler reads are no longer
            // readable by the next. Payloads for ids with no handlers are dropped.
            payloadHandlers[id]?.forEach { handler ->
                handler.handle(payload.buf)
            }
        }.onFailure { logger.error("Error while handling payload $id", it) }
    }

    @Marker
    private fun encodePayloadPacket(buf: ByteBuf, payload: PayloadPacket) {
        // Copying from payload.buf advances its reader index, so encoding the same payload a
        // second time writes no bytes.
        buf.writeBytes(payload.buf)
    }

    @Marker
    private fun decodePayloadPacket(type: class_8710.class_9154<PayloadPacket>, buf: ByteBuf): PayloadPacket {
        return PayloadPacket(type, buf)
    }

    @Marker
    fun registerChannelPayloadType() {
        val codec = class_9139.method_56437<ByteBuf, ChannelPayload<Packet>>(
            { buf, payload -> encodeChannelPayload(buf, payload) },
            { buf -> decodeChannelPayload(this, buf) }
        )
        PayloadTypeRegistry.playS2C().register(ChannelPayload.type, codec)
        PayloadTypeRegistry.playC2S().register(ChannelPayload.type, codec)

        ClientPlayNetworking.registerGlobalReceiver(ChannelPayload.type) { payload, context ->
            dispatchChannelPayload(payload, context)
        }
    }

    @Marker
    private fun dispatchChannelPayload(payload: ChannelPayload<*>, context: ClientPlayNetworking.Context) {
        val handlers = handlersByChannel[payload.channel]
        if (handlers == null) {
            logger.warn("Received payload without handlers: ${payload.channel}")
            return
        }

        val packet = payload.packet
        // decodeChannelPayload yields a null packet when no packet class is known for the channel.
        if (packet == null) {
            logger.warn("Received payload without handlers: ${payload.channel}")
            return
        }

        runCatching {
            handlers.forEach { handler ->
                handler.handle(packet)
            }
        }.onFailure { logger.error("Error while handling payload packet ${payload.channel}", it) }
    }

    companion object {
        /** The one instance, set when the program creates it. */
        lateinit var client: ClientNetworking

        @Marker
        private fun decodeChannelPayload(networking: ClientNetworking, buf: ByteBuf): ChannelPayload<Packet> {
            val channel = BufferIo.readChannel(buf)
            val packetClass = networking.channelRegistry.findPacketClass(channel)
            if (packetClass == null) {
                // Skipping the rest leaves no unread bytes behind when the body cannot be decoded.
                buf.skipBytes(buf.readableBytes())

                // A null channel from readChannel throws here.
                return ChannelPayload(ChannelPayload.type, channel!!, null)
            }
            val packet = BufferIo.readPacket(buf, packetClass)

            // Bytes that readPacket left unread are discarded so the buffer ends fully consumed.
            buf.skipBytes(buf.readableBytes())

            return ChannelPayload(ChannelPayload.type, channel!!, packet)
        }

        @Marker
        private fun encodeChannelPayload(buf: ByteBuf, payload: ChannelPayload<*>) {
            BufferIo.writeChannel(buf, payload.channel)
            BufferIo.writePacketContent(buf, payload.packet)
        }
    }
}
