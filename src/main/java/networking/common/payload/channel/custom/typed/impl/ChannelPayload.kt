/*
 * Wraps a channel name and an optional packet as a class_8710. Its id is whatever class_9154 the
 * caller passes in. The companion holds one shared id, built from the "dw" and "lorrinia"
 * identifier parts.
 */
package networking.common.payload.channel.custom.typed.impl

import resource.util.id.factory.helper.builder.Identifiers
import app.core.network.protocol.packet.base.Packet
import net.minecraft.class_8710
import unnamed.Marker

/**
 * The packet is nullable, so a payload can name a channel while carrying no packet.
 */
class ChannelPayload<S : Packet>(
    // Supplied by the caller and returned as this payload's id
    @Marker val payloadId: class_8710.class_9154<ChannelPayload<S>>,
    val channel: String,
    val packet: S?
) : class_8710 {
    /**
     * The shared id is typed for ChannelPayload<Packet>, so as a payloadId it fits only when S is
     * exactly Packet.
     */
    companion object {
        @Marker
        val type: class_8710.class_9154<ChannelPayload<Packet>> = class_8710.class_9154(Identifiers.identifier("dw", "lorrinia"))
    }

    @Marker
    override fun method_56479(): class_8710.class_9154<ChannelPayload<S>> = payloadId
}
