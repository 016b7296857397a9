package state.holders.core.model.slots;

/** The state held for one slot of a SlotMap. */
public interface StateHolder {
}
