/*
 * Compares methods by name and parameter types only, ignoring the return type and the declaring
 * class.
 */
package signatures.method.key.model.reflect;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * A method's name and parameter types, equal for methods that override one another.
 */
public final class MethodSignature {
    public final String name;
    public final Class<?>[] paramTypes;

    public MethodSignature(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    public MethodSignature(String name, Class<?>[] paramTypes) {
        this.name = name;
        // The array is kept as given, so changing it later changes equals and hashCode.
        this.paramTypes = paramTypes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MethodSignature && name.equals(((MethodSignature) o).name)
                && Arrays.equals(paramTypes, ((MethodSignature) o).paramTypes);
    }

    @Override
    public int hashCode() {
        // Two no-argument methods named run both hash to "run".hashCode()*31 + 1, since an empty
        // array hashes to 1.
        return name.hashCode() * 31 + Arrays.hashCode(paramTypes);
    }
}
