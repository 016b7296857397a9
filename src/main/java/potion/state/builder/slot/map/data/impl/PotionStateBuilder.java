package potion.state.builder.slot.map.data.impl;

import state.holders.core.model.slots.StateHolder;

import java.io.Serializable;

import inventory.slots.mapping.storage.SlotMap;

import equipment.model.slots.enums.types.kind.values.Slot;

import unnamed.Marker;

public class PotionStateBuilder extends SlotMap implements Serializable
{
	public static final long serialVersionUID = 1L;

	@Marker
	public PotionStateBuilder(PotionStateBuilder base)
	{
		super(base);
	}

	@Marker
	public PotionStateBuilder()
	{
	}

	@Marker
	public PotionStateBuilder setFlag(Boolean flag)
	{
		this.flag = flag;
		return this;
	}

	@Marker
	public PotionStateBuilder withState(Slot key, StateHolder holder)
	{
		// The slot index is the key's ordinal, so reordering Slot constants changes which slot
		// each key fills; any previous holder is replaced.
		this.states[key.ordinal()] = holder;
		return this;
	}

	/**
	 * Setters mutate this instance, so copy a shared builder before changing it.
	 */
	@Marker
	public PotionStateBuilder copy()
	{
		return new PotionStateBuilder(this);
	}

}
