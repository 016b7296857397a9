/*
 * Packet carrying the current server event as a single name string; before any read, the event is
 * NONE.
 */
package statisticevent.protocol.packet.event;

import app.core.network.protocol.codec.buffer.util.BufferIo;
import app.core.network.protocol.packet.base.Packet;
import app.network.protocol.packet.meta.annotations.naming.PacketName;
import io.netty.buffer.ByteBuf;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The event that runs on the server now, by its name. */
@PacketName("statisticevent")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class StatisticEvent implements Packet {
    public EventType type = EventType.NONE;

    @Override
    public void read(ByteBuf buf) {
        // Record equality compares names, so a received NONE equals EventType.NONE.
        type = new EventType(BufferIo.readString(buf));
    }

    @Override
    public void write(ByteBuf buf) {
        // Only the name is written, and read rebuilds the record from it.
        BufferIo.writeString(buf, type.name());
    }

    /** An event's name; NONE while no event runs. */
    public record EventType(String name) {
        public static final EventType NONE = new EventType("NONE");

        @Override
        public String toString() {
            // Returns just the name instead of the record's default form.
            return name;
        }
    }
}
