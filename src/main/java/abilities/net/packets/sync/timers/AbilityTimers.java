/*
 * A packet on the "abilitytimers" channel carrying a map from timer ids to long values. readFrom
 * and writeTo are its overrides of the Packet conventions: a size, then string-and-long pairs. The
 * other reading and writing names reach them through Packet's defaults. Equality, hashing and the
 * string form depend only on the map.
 */
package abilities.net.packets.sync.timers;

import app.core.network.protocol.codec.buffer.util.BufferIo;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import app.network.protocol.packet.meta.annotations.naming.PacketName;

import app.core.network.protocol.packet.base.Packet;

import unnamed.Marker;

@PacketName("abilitytimers")
public class AbilityTimers implements Packet {
   /**
    * The no-argument constructor leaves this null until readFrom or setTimers fills it.
    */
   public Map<String, Long> timers;

   @Override
   @Marker
   public void readFrom(ByteBuf buf) {
      int timersSize = BufferIo.readSize(buf);
      // Replaces any earlier map, so a reused instance holds only the entries just read.
      this.timers = new HashMap<>();

      for(int count = 0; count < timersSize; ++count) {
         // Each entry is a string id followed by an 8-byte long, the same order writeTo uses. A
         // repeated id keeps the last value read.
         this.timers.put(BufferIo.readString(buf), buf.readLong());
      }

   }

   @Override
   @Marker
   public void writeTo(ByteBuf buf) {
      // The size is written before the entries so readFrom knows how many to read. A null map
      // throws here.
      BufferIo.writeSize(buf, this.timers.size());
      // HashMap iteration order sets the byte order of the entries. readFrom rebuilds the same map
      // whatever that order is.
      this.timers.forEach((timerId, endsAt) -> writeTimer(buf, timerId, endsAt));
   }

   @Marker
   public static void writeTimer(ByteBuf buf, String timerId, Long endsAt) {
      BufferIo.writeString(buf, timerId);
      // Unboxes endsAt, so a null value in the map throws NullPointerException.
      buf.writeLong(endsAt);
   }

   @Override
   @Marker
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof AbilityTimers)) {
         return false;
      } else {
         AbilityTimers other;
         Map thisTimers;
         timersEqual: {
            other = (AbilityTimers)o;
            // Asking the other side keeps equality symmetric when a subclass overrides canEqual.
            if (!other.canEqual(this)) {
               return false;
            }

            thisTimers = this.getTimers();
            Map otherTimers = other.getTimers();
            // Two null maps count as equal.
            if (thisTimers == null) {
               if (otherTimers == null) {
                  break timersEqual;
               }
            } else if (thisTimers.equals(otherTimers)) {
               break timersEqual;
            }

            return false;
         }

         return true;
      }
   }

   @Marker
   public boolean canEqual(Object other) {
      return other instanceof AbilityTimers;
   }

   @Override
   @Marker
   public int hashCode() {
      int PRIME = 59;
      int result = 1;
      Map timers = this.getTimers();
      // A null map hashes to 1 * 59 + 43 = 102.
      return result * PRIME + (timers == null ? 43 : timers.hashCode());
   }

   @Override
   @Marker
   public String toString() {
      return "AbilityTimers(timers=" + this.getTimers() + ")";
   }

   @Marker
   public AbilityTimers() {
   }

   @Marker
   public AbilityTimers(Map timers) {
      // The caller's map is stored as given, so later changes to it show in the packet.
      this.timers = timers;
   }

   @Marker
   public Map getTimers() {
      return this.timers;
   }

   @Marker
   public void setTimers(Map timers) {
      this.timers = timers;
   }
}
