/*
 * Maps channel names to packet classes. Looking up a class's channel also records the class, so
 * decoding can later find the class from the channel name alone. The concurrent map lets several
 * threads look up and register at once.
 */
package SladKIYP3RSIK0VIYSoK.jalneRix.RensaVex

import app.core.network.protocol.packet.base.Packet
import app.network.protocol.packet.meta.annotations.naming.PacketName
import java.util.concurrent.ConcurrentHashMap

/** Packet classes by the channel that their [PacketName] gives, filled as classes are looked up. */
class ChannelRegistry {
    private val classes = ConcurrentHashMap<String, Class<out Packet>>()

    /** The channel of a packet class; the class is registered under it for decoding. */
    fun lookupOrRegisterChannel(type: Class<*>): String {
        // A class without the annotation fails with IllegalArgumentException naming it.
        val channel = requireNotNull(type.getAnnotation(PacketName::class.java)) { "${type.name} has no @PacketName" }.value
        // The first class seen for a channel is kept; a later class with the same name is not
        // stored but still gets the channel back. asSubclass throws ClassCastException for a class
        // that is not a Packet.
        classes.putIfAbsent(channel, type.asSubclass(Packet::class.java))
        return channel
    }

    /** The packet class registered for a channel, or null when none is. */
    fun findPacketClass(channel: String?): Class<out Packet>? = channel?.let { classes[it] }
}
