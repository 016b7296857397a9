/*
 * Packs four booleans into one int, with a companion that forces chosen arguments to true from a
 * bit mask before delegating.
 */
package builders.support.defaults.flags.internal.util.core;

import bits.util.ops.Bits;

import booleans.util.convert.core.internal.shared.ops.BooleanInts;

import unnamed.Marker;

public final class BuilderDefaults {
	@Marker
	public static final int flags(
		boolean problem,
		boolean error,
		boolean queue,
		boolean event
	) {
		// Each flag gets its own bit: problem at 3, error at 2, queue at 1 and event at 0, and the
		// ORed value goes to Bits.pack.
		return Bits.pack(
			(
				BooleanInts.toInt(problem) << 3
			) | (
				BooleanInts.toInt(error) << 2
			) | (
				BooleanInts.toInt(queue) << 1
			) | (
				BooleanInts.toInt(event)
			)
		);
	}

	@Marker
	public static int flags$default(
		boolean problem,
		boolean error,
		boolean queue,
		boolean event,
		int mask,
		Object marker
	) {
		// Mask bits follow parameter order, the reverse of the packing order: mask 0b0001 forces
		// problem, which lands at bit 3.
		if ((mask & (1 << 0)) != 0) {
			problem = true;
		}
		if ((mask & (1 << 1)) != 0) {
			error = true;
		}
		if ((mask & (1 << 2)) != 0) {
			queue = true;
		}
		if ((mask & (1 << 3)) != 0) {
			event = true;
		}
		return flags(
			problem,
			error,
			queue,
			event
		);
	}
}
