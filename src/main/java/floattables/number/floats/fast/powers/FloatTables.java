/*
 * Fills both 634-entry tables in the static initializer using BigInteger arithmetic. Each power is
 * normalized to exactly 128 bits and split into high and low words. multiplyFull supplies the
 * matching 128-bit product for multiplying by these words.
 */
package floattables.number.floats.fast.powers;

import java.math.BigInteger;

/**
 * 128-bit approximations of the powers of five for decimal exponents -325 to 308, with the leading
 * bit at bit 127, for converting decimal digits to binary floating point; built when first used.
 */
public final class FloatTables {
    /** High 64 bits of each power, indexed by exponent + 325. */
    public static final long[] multipliers = new long[634];
    /** Low 64 bits of each power, indexed by exponent + 325. */
    public static final long[] lowMultipliers = new long[634];

    static {
        BigInteger five = BigInteger.valueOf(5);
        for (int q = -325; q <= 308; q++) {
            BigInteger power;
            if (q < 0) {
                // Negative exponents hold 2^b / 5^-q rounded up, truncated to 128 bits.
                BigInteger divisor = five.pow(-q);
                int bits = divisor.bitLength();
                // Before dividing, small negative exponents shift by bitLength + 127 and larger
                // ones by 2·bitLength + 128. Adding one rounds the truncated quotient up.
                power = BigInteger.ONE.shiftLeft(q >= -27 ? bits + 127 : 2 * bits + 128).divide(divisor).add(BigInteger.ONE);
            } else {
                power = five.pow(q);
            }
            // Normalizes to 128 bits. For example, 5^0 = 1 has bit length 1, so it is shifted left
            // by 127 and its top bit lands at bit 127.
            power = power.bitLength() > 128 ? power.shiftRight(power.bitLength() - 128) : power.shiftLeft(128 - power.bitLength());
            multipliers[q + 325] = power.shiftRight(64).longValue();
            lowMultipliers[q + 325] = power.longValue();
        }
    }

    /** The unsigned 128-bit product of two unsigned 64-bit values. */
    public static UInt128 multiplyFull(long x, long y) {
        // multiplyHigh is signed. Adding y when x's top bit is set, and x when y's top bit is set,
        // corrects the result to the unsigned high word.
        long high = Math.multiplyHigh(x, y) + ((x >> 63) & y) + ((y >> 63) & x);
        return new UInt128(high, x * y);
    }

    /** An unsigned 128-bit value as two 64-bit words. */
    public static final class UInt128 {
        public final long high;
        public final long low;

        public UInt128(long high, long low) {
            this.high = high;
            this.low = low;
        }
    }
}
