/*
 * Writes an InetSocketAddress as a single JSON string of the form "host:port". When type
 * information is needed, encode wraps that string in the context's type-id node.
 */
package lib.json.mapping.write.builtin.net;

import lib.json.mapping.write.base.Serializer;

import com.fasterxml.jackson.core.JsonToken;

import lib.json.core.write.typed.id.TypeId;

import lib.json.typed.writer.Context;

import lib.json.core.output.stream.Channel;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import lib.json.mapping.provider.ObjectWriter;

import unnamed.Marker;

public class SocketAddressSerializer extends Serializer<InetSocketAddress> {
    @Override
    @Marker
    public void encode(InetSocketAddress socketAddress, Channel channel, ObjectWriter writer, Context context) {
        // The type-id node is opened before the address is written and closed by setNode
        // afterwards. Swapping this order would put the value outside its wrapper.
        TypeId typeId = context.newNode(channel,
                context.convert(socketAddress, InetSocketAddress.class, JsonToken.VALUE_STRING));
        writeAddress(socketAddress, channel, writer);
        context.setNode(channel, typeId);
    }

    @Marker
    public SocketAddressSerializer() {
        super(InetSocketAddress.class);
    }

    @Override
    @Marker
    public void writeAddress(InetSocketAddress socketAddress, Channel channel, ObjectWriter writer) {
        InetAddress address = socketAddress.getAddress();
        // An unresolved address has no InetAddress, so the host name is used as is.
        String string = address == null ? socketAddress.getHostName() : address.toString().trim();
        // InetAddress.toString() has the form "host/literal"; keep only one of the two parts
        int i = string.indexOf(47);
        if (i >= 0) {
            if (i == 0) {
                // A leading slash means no host name is known, so the literal is used. An IPv6
                // literal is bracketed so that its colons stay apart from the port, as in
                // "[::1]:80".
                string = address instanceof Inet6Address ? "[" + string.substring(1) + "]" : string.substring(1);
            } else {
                string = string.substring(0, i);
            }
        }
        channel.writeString(string + ":" + socketAddress.getPort());
    }
}
