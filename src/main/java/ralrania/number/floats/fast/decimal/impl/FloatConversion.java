/*
 * Builds a float from a sign, an integer mantissa and a power of ten or two. fromDecimal and
 * fromBinary check the exponent range and, for truncated input, accept a value only when mantissa
 * and mantissa + 1 round to the same float. scaleDecimal and scaleBinary do the scaling. A zero
 * mantissa gives a signed zero, and NaN comes back when the exponent is out of range or the result
 * cannot be settled.
 */
package ralrania.number.floats.fast.decimal.impl;

import floattables.number.floats.fast.powers.FloatTables;

import unnamed.Marker;

public class FloatConversion {
	public static final int MAX_EXPONENT = 0x7f;
	public static final int MAX_BINARY_EXPONENT = 0x7f;
	/**
	 * Exact float powers of ten, indexed by the absolute exponent, 0 to 10, in the scaleDecimal
	 * fast path.
	 */
	public static final float[] POWERS_OF_TEN = {
		1e0f,
		10e0f,
		100e0f,
		1e3f,
		10e3f,
		100e3f,
		1e6f,
		10e6f,
		100e6f,
		1e9f,
		10e9f,
	};
	public static final int SIGNIFICAND_BITS = 24;
	public static final int MIN_DECIMAL_EXPONENT = -45;
	public static final int MIN_BINARY_EXPONENT = -126;
	public static final int MAX_DECIMAL_EXPONENT = 38;

	@Marker
	public static float scaleBinary(
		boolean negative,
		long mantissa,
		int exponent
	) {
		// Handle special cases
		if ((mantissa == 0) || (exponent < -202)) {
			return (negative) ? -0.0f : 0.0f;
		}
		if (exponent > Float.MAX_EXPONENT) {
			return (negative) ? Float.NEGATIVE_INFINITY : Float.POSITIVE_INFINITY;
		}
		if (Long.compareUnsigned(mantissa, (1L << 53) - 1) > 0) {
			return Float.NaN;
		}
		// Scales in double and rounds once on the cast: mantissa 3 with exponent -1 gives 1.5f.
		float _return = (float) (mantissa * Math.scalb(1D, exponent));
		if (negative) {
			_return = -_return;
		}
		return _return;
	}

	@Marker
	public static float fromDecimal(
		boolean negative,
		long mantissa,
		int exponent,
		boolean truncated,
		int truncatedExponent
	) {
		// Handle special cases
		if (mantissa == 0) {
			return (negative) ? -0.0f : 0.0f;
		}
		float searchValue;
		if (truncated) {
			// both mantissa and mantissa + 1 must round to the same float
			if ((truncatedExponent >= MIN_DECIMAL_EXPONENT) && (truncatedExponent <= MAX_DECIMAL_EXPONENT)) {
				float value = scaleDecimal(negative, mantissa, truncatedExponent);
				float nextUp = scaleDecimal(negative, mantissa + 1, truncatedExponent);
				// Mantissa 12345678 truncated at exponent 0 fails here: 12345679 is a different
				// exact float, so the result is NaN.
				if (!Float.isNaN(value) && (nextUp == value)) {
					searchValue = value;
				} else {
					searchValue = Float.NaN;
				}
			} else {
				searchValue = Float.NaN;
			}
		} else {
			if ((exponent >= MIN_DECIMAL_EXPONENT) && (exponent <= MAX_DECIMAL_EXPONENT)) {
				searchValue = scaleDecimal(negative, mantissa, exponent);
			} else {
				searchValue = Float.NaN;
			}
		}
		return searchValue;
	}

	@Marker
	public FloatConversion() {}

	@Marker
	public static float fromBinary(
		boolean negative,
		long mantissa,
		int exponent,
		boolean truncated,
		int truncatedExponent
	) {
		// Handle special zero cases
		if (mantissa == 0) {
			return (negative) ? -0.0f : 0.0f;
		}
		float searchValue;
		if (truncated) {
			// both mantissa and mantissa + 1 must round to the same float
			if ((truncatedExponent >= MIN_BINARY_EXPONENT) && (truncatedExponent <= MAX_BINARY_EXPONENT)) {
				float value = scaleBinary(negative, mantissa, truncatedExponent);
				float nextUp = scaleBinary(negative, mantissa + 1, truncatedExponent);
				if (!Double.isNaN(value) && (nextUp == value)) {
					searchValue = value;
				} else {
					searchValue = Float.NaN;
				}
			} else {
				searchValue = Float.NaN;
			}
		} else {
			if ((exponent >= MIN_BINARY_EXPONENT) && (exponent <= MAX_BINARY_EXPONENT)) {
				searchValue = scaleBinary(negative, mantissa, exponent);
			} else {
				searchValue = Float.NaN;
			}
		}
		return searchValue;
	}

	@Marker
	public static float scaleDecimal(
		boolean negative,
		long mantissa,
		int exponent
	) {
		// fast path: small exponent and a mantissa that fits the float significand
		if (
			(exponent >= -10) && (exponent <= 10) && (Long.compareUnsigned(mantissa, (1L << SIGNIFICAND_BITS) - 1) <= 0)
		) {
			// Mantissas below 2^24 and powers up to 10^10 are exact floats, so one rounded
			// multiply or divide suffices: 125 at exponent -2 gives 125f / 100f = 1.25f.
			float _return;
			 if (exponent < 0) {
				 _return = ((float)mantissa) / POWERS_OF_TEN[-exponent];
			 } else {
				 _return = ((float)mantissa) * POWERS_OF_TEN[exponent];
			 }
			if (negative) {
				_return = -_return;
			}
			return _return;
		}
		// standard implementation for arbitrary mantissa
		long multiplicand = FloatTables.multipliers[exponent - (-325)];
		long pow5BitLength = (217706L * exponent >> 16) + 127L + 64L;
		// Normalizing the top bit to 1 keeps the most precision in the high word of the 128-bit
		// product.
		int lShift = Long.numberOfLeadingZeros(mantissa);
		mantissa <<= lShift;
		FloatTables.UInt128 _product = FloatTables.multiplyFull(mantissa, multiplicand);
		long product_lo = _product.low;
		long product_hi = _product.high;
		// When the low 38 bits of the high word are all ones and adding the mantissa to the low
		// word would carry, the product is refined with lowMultipliers and the carry is passed up.
		if (((product_hi & 0x3fffffffffL) == 0x3fffffffffL) && (Long.compareUnsigned(product_lo + mantissa, product_lo) < 0)) {
			_product = FloatTables.multiplyFull(mantissa, FloatTables.lowMultipliers[exponent - (-325)]);
			long product2_lo = _product.low;
			long product2_hi = _product.high;
			if (Long.compareUnsigned(product_lo += product2_hi, product2_hi) < 0) { // overflow
				++product_hi;
			}
			if (((product_lo + 1 == 0)) && ((product_hi & 0x7fffffffffL) == 0x7fffffffffL) && (product2_lo + Long.compareUnsigned(mantissa, product2_lo) < 0L)) {
				return Float.NaN;
			}
		}
		// Keeps 25 bits either way: the shift is 39 when bit 63 is set, else 38, with lShift
		// raised by one to match.
		long upperBit = product_hi >>> 63;
		mantissa = product_hi >>> (int)(upperBit + 38L);
		lShift += (int)(1L ^ upperBit);
		// Gives NaN when these bits cannot decide the rounding: low 38 bits all ones, or all zeros
		// with an exact-tie pattern.
		if (((product_hi & 0x3fffffffffL) == 0x3fffffffffL) || ((((product_hi & 0x3fffffffffL) == 0)) && ((mantissa & 3) == 1))) {
			return Float.NaN;
		}
		// Rounds 25 bits half up to 24; a carry to 2^24 becomes 2^23 with lShift lowered, which
		// raises the exponent by one.
		mantissa = (mantissa+1) >>> 1;
		if (mantissa >= (1L << SIGNIFICAND_BITS)) {
			mantissa = (1L << 23);
			--lShift;
		}
		// Drops the implicit leading bit; biased exponents outside 1 to 254 give NaN.
		mantissa &= ~(1L << 23);
		pow5BitLength -= lShift;
		if ((pow5BitLength < 1) || (pow5BitLength > 254)) {
			return Float.NaN;
		}
		int ieee_exponent = (int)pow5BitLength;
		// Places the sign at bit 31, the exponent in bits 23 to 30 and the fraction below them.
		int ieee = (int)((mantissa) | (((long)ieee_exponent) << 23) | (negative ? 0x80000000L : 0L));
		return Float.intBitsToFloat(ieee);
	}

}
