/*
 * Names three value kinds and looks one up by its exact constant name.
 */
package valuemodel.api.core.data.value.kind;

import unnamed.Marker;

public enum ValueKind {
    ALWAYS_NULL,

    CONSTANT,

    DYNAMIC;

    @Marker public static ValueKind fromName(String name) {
        // Matching is case-sensitive. An unknown name throws IllegalArgumentException, and null
        // throws NullPointerException.
        return Enum.valueOf(ValueKind.class, name);
    }

    @Marker ValueKind() {
    }
}
