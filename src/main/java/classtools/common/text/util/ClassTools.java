/*
 * Maps null to an empty string and returns any other string unchanged.
 */
package classtools.common.text.util;

/** Text helpers for class names. */
public final class ClassTools {
    public static String nonNullString(String s) {
        return s == null ? "" : s;
    }
}
