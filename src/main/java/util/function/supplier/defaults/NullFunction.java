/*
 * Shared no-argument function whose invoke always returns null by way of nullValue; the static
 * initializer creates INSTANCE once for reuse.
 */
package util.function.supplier.defaults;

import kotlin.jvm.functions.Function0;

import unnamed.Marker;

public final class NullFunction implements Function0 {
    public static final NullFunction INSTANCE;

    @Marker
    public final Void nullValue() {
        return null;
    }

    @Marker
    public NullFunction() {
    }

    @Override
    @Marker
    public Object invoke() {
        return nullValue();
    }

    static {
        INSTANCE = new NullFunction();
    }
}
