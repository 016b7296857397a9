/*
 * An instantiation error that also keeps the Jackson token in play when it was raised, readable
 * through the public field or the getter.
 */
package tokenerror.api.core.exception;

import com.fasterxml.jackson.core.JsonToken;

import errors.instantiation.model.runtime.support.exceptions.InstantiatorException;

import instancecontext.api.core.reflect.context.Context;

import unnamed.Marker;

public class InvalidTokenException extends InstantiatorException {
    /**
     * Stored as given; the constructor does not check it, so it may be null.
     */
    public final JsonToken token;

    @Marker public InvalidTokenException(Context context, JsonToken token, String message) {
        super(context, message);
        this.token = token;
    }

    @Marker public JsonToken getToken() {
        return this.token;
    }

    public static final long VERSION = 1L;
}
