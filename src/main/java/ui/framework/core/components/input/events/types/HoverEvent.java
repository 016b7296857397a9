/*
 * Immutable event carrying one boolean hover state. Equality, hashing and the text form depend
 * only on that state, so any two events with the same state are equal.
 */
package ui.framework.core.components.input.events.types;

import eventbus.core.api.types.base.events.Event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Marker;

public final class HoverEvent implements Event {
   public final boolean state;

   @Marker
   public HoverEvent(boolean state) {
      this.state = state;
   }

   @Marker
   public final boolean getState() {
      return this.state;
   }

   @Marker
   public final boolean component1() {
      return this.state;
   }

   @Marker
   @NotNull
   public final HoverEvent copy(boolean state) {
      // This always builds a new instance, even when the state is unchanged.
      return new HoverEvent(state);
   }

   // Bit 0 of the mask means "keep the current state".
   @Marker
   public static HoverEvent copy$default(HoverEvent event, boolean state, int mask, Object marker) {
      // For example, mask 1 on an event whose state is true gives a copy with true whatever state
      // was passed in, while mask 0 uses the argument.
      if ((mask & 1) != 0) {
         state = event.state;
      }
      return event.copy(state);
   }

   @Override
   @Marker
   @NotNull
   public String toString() {
      return "HoverEvent(state=" + this.state + ")";
   }

   @Override
   @Marker
   public int hashCode() {
      // This matches equals, which compares only the state.
      return Boolean.hashCode(this.state);
   }

   @Override
   @Marker
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HoverEvent)) {
         return false;
      } else {
         HoverEvent event = (HoverEvent)other;
         if (this.state != event.state) {
            return false;
         } else {
            return true;
         }
      }
   }
}
