/*
 * Adapts a delegate value codec so that values travel inside an AtomicReference. Loading asks the
 * delegate for its reference and wraps the result in a fresh AtomicReference, while storing and
 * reading call set and get on that wrapper. withContext yields a new codec with the same target
 * and key, so options and delegate can change without altering this instance.
 */
package app.cache.codec;

import codec.api.core.base.reference.support.AbstractReferenceCodec;

import targets.access.model.core.api.types.base.AccessTarget;

import value.api.core.handler.ValueCodec;

import java.util.concurrent.atomic.AtomicReference;

import errors.api.core.base.codec.exception.CodecException;

import config.api.core.settings.Config;

import input.api.core.base.read.context.InputContext;

import keys.api.core.model.CodecKey;

import options.api.core.base.codec.model.CodecOptions;

import unnamed.Tag;

public class ReferenceCodec extends AbstractReferenceCodec<AtomicReference<Object>> {

    /** {@inheritDoc} */
    @Tag
    @Override
    public Boolean supports(Config config) {
        // Accepts every configuration; the argument is never inspected.
        return Boolean.TRUE;
    }

    @Tag
    @Override
    public AtomicReference createReference(Object value) {
        return new AtomicReference<Object>(value);
    }

    @Tag
    @Override
    public Object defaultValue(InputContext input) {
        // With no input value, the default is null rather than an empty reference.
        return null;
    }

    public static final long serialVersionUID = 1L;

    @Tag
    @Override
    public AtomicReference storeValue(AtomicReference reference, Object value) {
        // Mutates and returns the same wrapper, so anyone already holding it sees the new value.
        reference.set(value);
        return reference;
    }

    @Tag
    @Override
    public ReferenceCodec withContext(CodecOptions options, ValueCodec delegate) {
        return new ReferenceCodec(target, key, options, delegate);
    }

    @Tag
    @Override
    public Object readReference(AtomicReference reference) {
        return reference.get();
    }

    @Tag
    @Override
    public Object loadValue(InputContext input) throws CodecException {
        return loadReference(input);
    }

    @Tag
    public ReferenceCodec(AccessTarget target, CodecKey key, CodecOptions options, ValueCodec delegate) {
        super(target, key, options, delegate);
    }

    @Tag
    @Override
    public AtomicReference loadReference(InputContext input) throws CodecException {
        // The delegate's loaded reference becomes the content of a new wrapper; loadValue also
        // returns this wrapper, not the unwrapped value.
        return new AtomicReference(delegate.loadReference(input));
    }

}
