/*
 * Abstract checked exception for decode failures. Because it is an IOException, callers catch it
 * with other I/O errors, and each subclass must supply a reason, an error context and a payload.
 */
package app.crypto.error;

import java.io.IOException;

import errors.core.model.context.api.data.base.ErrorContext;

import unnamed.Marker;

/**
 * Base type for decoding failures; extends {@link IOException}.
 */
public abstract class DecodeException
    extends IOException
{
    public static final long serialVersionUID = 123L;

    @Marker
    public abstract String getReason();

    @Marker
    public abstract ErrorContext getContext();

    @Marker
    public DecodeException(String message) {
        super(message);
    }

    @Marker
    public abstract Object getPayload();

    @Marker
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    @Marker
    public DecodeException(Throwable cause) {
        // IOException builds the message from the cause, or leaves it null when the cause is null.
        super(cause);
    }

}
