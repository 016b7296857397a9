/*
 * Lists the six equipment slots; their declaration order gives the ordinals that index per-slot
 * state.
 */
package equipment.model.slots.enums.types.kind.values;

/** The equipment slots, one state each in a SlotMap (indexed by ordinal). */
public enum Slot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
