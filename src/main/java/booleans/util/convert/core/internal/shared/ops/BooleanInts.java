/*
 * Converts a boolean to the int 1 or 0.
 */
package booleans.util.convert.core.internal.shared.ops;

/**
 * Boolean to int conversion.
 */
public final class BooleanInts {
    /** 1 for true, 0 for false. */
    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
