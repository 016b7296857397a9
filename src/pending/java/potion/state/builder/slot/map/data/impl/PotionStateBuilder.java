package potion.state.builder.slot.map.data.impl;

import holder.state.slot.value.api.StateHolder;

import java.io.Serializable;

import inventory.slots.mapping.storage.SlotMap;

import slotkey.slot.key.types.enums.data.model.SlotKey;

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
	public PotionStateBuilder withState(SlotKey key, StateHolder holder)
	{
		// The slot index is the key's ordinal, so reordering SlotKey constants changes which slot
		// each key fills; any previous holder is replaced.
		this.slots[key.ordinal()] = holder;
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
