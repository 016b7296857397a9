/*
 * Base codec that records what it serves: either an access target or a value class.
 */
package serialization.codec.base;

import codec.api.core.spi.Codec;
import targets.access.model.core.api.types.base.AccessTarget;

/** Codec for a value class or an access target. */
public abstract class AbstractCodec<T> implements Codec<T> {
    public final AccessTarget target;
    public final Class<?> valueClass;

    /**
     * The first two constructors set exactly one of the two fields and leave the other null.
     */
    public AbstractCodec(AccessTarget target) {
        this.target = target;
        this.valueClass = null;
    }

    public AbstractCodec(Class<?> valueClass) {
        this.target = null;
        this.valueClass = valueClass;
    }

    public AbstractCodec(AbstractCodec<?> src) {
        this.target = src.target;
        this.valueClass = src.valueClass;
    }
}
