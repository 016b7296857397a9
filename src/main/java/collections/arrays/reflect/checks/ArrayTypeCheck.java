package collections.arrays.reflect.checks;

/**
 * Type checks on arrays.
 */
public final class ArrayTypeCheck {
    /** Whether obj is an array of exactly the given array class. */
    public static boolean isSameType(Object obj, Class<?> arrayClass) {
        return obj != null && obj.getClass() == arrayClass;
    }
}
