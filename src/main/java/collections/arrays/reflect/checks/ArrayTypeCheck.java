/*
 * Reflection helpers: an exact class match for arrays, where a subtype's array doesn't count, and
 * a class's own declared annotations.
 */
package collections.arrays.reflect.checks;

import java.lang.annotation.Annotation;

/**
 * Type checks on arrays.
 */
public final class ArrayTypeCheck {
    /** Whether obj is an array of exactly the given array class. */
    public static boolean isSameType(Object obj, Class<?> arrayClass) {
        // A String[] does not match Object[].class here, though instanceof would accept it.
        return obj != null && obj.getClass() == arrayClass;
    }

    /** The annotations declared on the given class, as an array. */
    public static Annotation[] annotationsOf(Class<?> cls) {
        return cls.getDeclaredAnnotations();
    }
}
