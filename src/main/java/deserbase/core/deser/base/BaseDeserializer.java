/*
 * Gives deserializers of one value class shared behaviour. Subclasses supply deserialize and the
 * value kind. The base adds typed reads that ignore type info, unwrapping of one-element arrays, a
 * fallback that reads scalars as text, and one error builder naming the value class.
 */
package deserbase.core.deser.base;

import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import databind.property.api.model.bean.Property;
import readcontext.core.deser.context.api.base.ReadContext;
import tokenerror.api.core.exception.InvalidTokenException;
import tokenparser.core.json.parse.api.TokenParser;
import valuekind.core.type.logical.api.model.base.ValueKind;

/** Base of deserializers for one value class. */
public abstract class BaseDeserializer<T> {
    public final Class<?> valueClass;

    public BaseDeserializer(Class<?> valueClass) {
        this.valueClass = valueClass;
    }

    public abstract ValueKind valueKind();

    public boolean isCachable() {
        return false;
    }

    public abstract T deserialize(TokenParser p, ReadContext ctxt) throws IOException;

    /**
     * The type information and the property are ignored, so typed and plain reads give the same
     * result.
     */
    public T deserializeWithType(TokenParser p, ReadContext ctxt, Property property) throws IOException {
        return deserialize(p, ctxt);
    }

    public Object getEmptyValue(ReadContext ctxt) {
        return null;
    }

    /** Reads a value wrapped in a one-element array; any other array fails. */
    public Object deserializeArray(TokenParser p, ReadContext ctxt) throws IOException {
        // Expects the parser on START_ARRAY. For [] the next token is END_ARRAY and the read
        // fails. For [5] the value 5 is read and the next token must close the array. For [5, 6]
        // the read fails on 6.
        if (p.nextToken() == JsonToken.END_ARRAY) {
            throw unexpected(p, ctxt, "empty array");
        }
        Object value = deserialize(p, ctxt);
        if (p.nextToken() != JsonToken.END_ARRAY) {
            throw unexpected(p, ctxt, "more than one value in array");
        }
        return value;
    }

    /** Any scalar is read as its text; structures and null fail. */
    @SuppressWarnings("unchecked")
    public T deserializeDefault(TokenParser p, ReadContext ctxt, BaseDeserializer<T> deser) throws IOException {
        JsonToken t = p.currentToken();
        // A null token (no input) and a JSON null both fail. A number such as 12 comes back as the
        // text "12", cast unchecked to T.
        if (t != null && t.isScalarValue() && t != JsonToken.VALUE_NULL) {
            return (T) p.getText();
        }
        throw unexpected(p, ctxt, "token " + t);
    }

    /**
     * The exception is returned, not thrown, so callers write throw unexpected(...) and the branch
     * visibly ends.
     */
    public InvalidTokenException unexpected(TokenParser p, ReadContext ctxt, String what) {
        return new InvalidTokenException(ctxt, p.currentToken(),
                "Cannot deserialize value of type " + valueClass.getName() + " from " + what);
    }
}
