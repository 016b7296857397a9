package codecs.serial.core.base.delegate.impl;

import serialization.codec.base.AbstractCodec;

import targets.access.model.core.api.types.base.AccessTarget;

import resolution.api.context.Resolvable;

import values.model.core.api.data.types.intermediate.IntermediateValue;

import codec.api.core.spi.Codec;

import serialization.core.api.error.mapping.exception.SerializationException;

import valuereader.core.model.access.api.values.ValueReader;

import contexts.codec.api.core.model.resolution.CodecContext;

import types.value.api.core.model.reflect.ValueType;

import unnamed.Marker;

import java.io.IOException;

/**
 * A codec that reads through a delegate codec for {@link IntermediateValue}
 * and converts the result.
 * @param <T> the type of this codec
 */
public abstract class DelegatingCodec<T> extends AbstractCodec<T>
    implements Resolvable
{

    /**
     * Implemented version
     */
    public static final long VERSION = 1;

    /**
     * The delegate instance
     */
    public Codec<Object> delegate;

    @Marker
    public DelegatingCodec(AccessTarget target) {
        super(target);
    }

    @Marker
    public DelegatingCodec(Class valueClass) {
        super(valueClass);
    }

    @Marker
    public DelegatingCodec(DelegatingCodec rebind) {
        super(rebind);

        // Sharing the resolved delegate lets the rebound copy read without resolving again.
        this.delegate = rebind.delegate;
    }


    @Override
    @Marker
    public void resolve(CodecContext context) throws SerializationException {
        // Resolve must run before either readValue, since the delegate is only set here or copied
        // in the rebinding constructor.
        this.delegate = context.codecFor(context.typeOf(IntermediateValue.class));
    }


    @Override
    @Marker
    public Object readValue(
        ValueReader reader, CodecContext context
    ) throws IOException
    {
        // If the delegate returns anything other than an IntermediateValue, the cast throws
        // ClassCastException before convert runs.
        return convert((IntermediateValue) delegate.readValue(reader, context), context);
    }

    @Override
    @Marker
    public Object readValue(
        ValueReader reader, CodecContext context, ValueType type
    ) throws IOException
    {
        // The requested type reaches only the delegate; convert still receives just the
        // intermediate value and context.
        return convert((IntermediateValue) delegate.readValue(reader, context, type), context);
    }

    /**
     * Convert the value read by the delegate. This is called after
     * the delegate is called
     * @param value the delegate value
     * @param context the codec context
     * @return the converted value
     */
    @Marker
    public abstract Object convert(
        IntermediateValue value, CodecContext context
    );

}
