/*
 * Abstract base for codecs of reference-holder types. It keeps the target, key, options and
 * delegate codec, and subclasses define how a holder is created, filled, read and loaded.
 * withContext returns a codec for other options and another delegate; the fields are final, so
 * this instance keeps its own.
 */
package codec.api.core.base.reference.support;

import config.api.core.settings.Config;
import errors.api.core.base.codec.exception.CodecException;
import input.api.core.base.read.context.InputContext;
import keys.api.core.model.CodecKey;
import options.api.core.base.codec.model.CodecOptions;
import targets.access.model.core.api.types.base.AccessTarget;
import value.api.core.handler.ValueCodec;

/** Codec of a reference holder (T) whose content is read by the delegate codec. */
public abstract class AbstractReferenceCodec<T> implements ValueCodec {
    public final AccessTarget target;
    public final CodecKey key;
    public final CodecOptions options;
    /**
     * Reads the held content, while the subclass handles the holder itself.
     */
    public final ValueCodec delegate;

    public AbstractReferenceCodec(AccessTarget target, CodecKey key, CodecOptions options, ValueCodec delegate) {
        this.target = target;
        this.key = key;
        this.options = options;
        this.delegate = delegate;
    }

    /**
     * This returns a Boolean rather than a boolean, so a subclass may return null as well as true
     * or false.
     */
    public abstract Boolean supports(Config config);

    public abstract T createReference(Object value);

    public abstract Object defaultValue(InputContext input);

    public abstract T storeValue(T reference, Object value);

    public abstract AbstractReferenceCodec<T> withContext(CodecOptions options, ValueCodec delegate);

    public abstract Object readReference(T reference);

    public abstract Object loadValue(InputContext input) throws CodecException;

    @Override
    public abstract T loadReference(InputContext input) throws CodecException;
}
