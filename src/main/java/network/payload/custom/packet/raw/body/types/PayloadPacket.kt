/*
 * Carries a raw byte buffer as a custom payload and reports the id given at construction as its
 * payload type.
 */
package network.payload.custom.packet.raw.body.types

import io.netty.buffer.ByteBuf

import net.minecraft.class_8710

import unnamed.Marker

open class PayloadPacket @Marker constructor(
        @get:Marker val payloadId: class_8710.class_9154<PayloadPacket>,
        @get:Marker val buf: ByteBuf,
): class_8710 {
    @Marker override fun method_56479(): class_8710.class_9154<PayloadPacket> = payloadId
}
