/*
 * A helper that returns the given flag bits unchanged.
 */
package bits.util.ops;

/**
 * Bit flag helpers.
 */
public final class Bits {
    /** The packed form of a set of flag bits is the int itself. */
    public static int pack(int bits) {
        return bits;
    }
}
