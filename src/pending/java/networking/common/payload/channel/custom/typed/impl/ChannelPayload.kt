package networking.common.payload.channel.custom.typed.impl

import identifiers.common.util.resource.id.factory.Identifier
import packets.common.network.packet.data.base.Packet
import net.minecraft.class_8710
import unnamed.Marker

class ChannelPayload<S : Packet>(
    // Supplied by the caller and returned as this payload's id
    @Marker val payloadId: class_8710.class_9154<ChannelPayload<S>>,
    val channel: String,
    val data: S?
) : class_8710 {
    companion object {
        /**
         * Typed for Packet only, so payloads with a narrower S need their own id passed in;
         * method_56479 returns payloadId, never this constant.
         */
        @Marker
        val PAYLOAD_ID: class_8710.class_9154<ChannelPayload<Packet>> = class_8710.class_9154(Identifier.of("dw", "lorrinia"))
    }

    @Marker
    override fun method_56479(): class_8710.class_9154<ChannelPayload<S>> = payloadId
}
