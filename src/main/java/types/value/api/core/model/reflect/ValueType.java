/*
 * Wraps a raw class and prints it by the name Class.getName gives.
 */
package types.value.api.core.model.reflect;

/** The declared type of a value. */
public class ValueType {
    public final Class<?> rawClass;

    public ValueType(Class<?> rawClass) {
        this.rawClass = rawClass;
    }

    @Override
    public String toString() {
        return rawClass.getName();
    }
}
