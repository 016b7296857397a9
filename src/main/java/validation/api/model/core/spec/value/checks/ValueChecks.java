/*
 * Declares three queries on a value: a test on an int, a flag, and an int result.
 */
package validation.api.model.core.spec.value.checks;

import unnamed.Marker;

public interface ValueChecks {
    @Marker
    boolean isPublicValue(int value);

    @Marker
    boolean isCaseValue();

    @Marker
    int getFinalValue();
}
