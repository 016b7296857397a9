/*
 * Holds an immutable pair of quality and endTime with value equality, where two states are equal
 * exactly when both fields match; copy and copyWithDefaults build new instances rather than
 * changing this one.
 */
package potiondata.potion.state.model.record.data.value;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Marker;

public final class PotionState
{
	public final int quality;
	public final long endTime;

	@Override
	@Marker
	public boolean equals(@Nullable final Object data)
	{
		if (this == data) return true;
		if (!(data instanceof PotionState)) return false;
		PotionState o = (PotionState) data;
		if (this.quality != o.quality) return false;
		if (this.endTime != o.endTime) return false;
		return true;
	}

	@Override
	@Marker
	public int hashCode()
	{
		// Combines both fields as 31 times quality plus the hash of endTime; for example, quality
		// 2 and endTime 5 give 62 + 5 = 67.
		return Integer.hashCode(quality) * 31 + Long.hashCode(endTime);
	}

	@Marker
	public int getQuality()
	{
		return this.quality;
	}

	@Marker
	public long getEndTime()
	{
		return this.endTime;
	}

	@Override
	@NotNull
	@Marker
	public String toString()
	{
		return "PotionState(quality=" + this.quality + ", endTime=" + this.endTime + ")";
	}

	@Marker
	@NotNull
	public PotionState copy(int quality, long endTime)
	{
		return new PotionState(quality, endTime);
	}

	// Set bits in mask take the matching value from base instead of the argument
	@Marker
	public static PotionState copyWithDefaults(PotionState base, int quality, long endTime, int mask, Object dummy)
	{
		// With mask 3 both values come from base, so the quality and endTime arguments are
		// ignored; with mask 0 both arguments are used as passed.
		if((mask & 0x1) != 0) quality = base.quality;
		if((mask & 0x2) != 0) endTime = base.endTime;
		return base.copy(quality, endTime);
	}

	@Marker
	public PotionState(int quality, long endTime)
	{
		this.quality = quality;
		this.endTime = endTime;
	}

	@Marker
	public int quality()
	{
		return quality;
	}

	@Marker
	public long endTime()
	{
		return endTime;
	}

}
