/*
 * Keeps one StateHolder per Slot, indexed by that slot's ordinal, plus a nullable Boolean flag
 * that starts as null.
 */
package inventory.slots.mapping.storage;

import state.holders.core.model.slots.StateHolder;

import java.io.Serializable;
import java.util.Arrays;

import equipment.model.slots.enums.types.kind.values.Slot;

import unnamed.Marker;

public class SlotMap implements Serializable {
   public static final long serialVersionUID = 1L;
   public static final int SLOT_COUNT = Slot.values().length;
   public final StateHolder[] states;
   public Boolean flag;

   @Marker
   public SlotMap() {
      // Every entry starts null until it is set.
      this.states = new StateHolder[SLOT_COUNT];
      this.flag = null;
   }

   @Marker
   public SlotMap(SlotMap state) {
      this.flag = state.flag;
      // Only the array is copied, so both maps hold the same StateHolder objects but in separate
      // arrays.
      this.states = Arrays.copyOf(state.states, state.states.length);
   }

   @Marker
   public StateHolder get(Slot slot) {
      return this.states[slot.ordinal()];
   }

   @Marker
   public Boolean getFlag() {
      return this.flag;
   }
}
