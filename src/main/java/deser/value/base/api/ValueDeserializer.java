/*
 * Base for value readers that also act as their own null provider. Subclasses implement
 * deserialize, and the null handling reports a constant null for every read context.
 */
package deser.value.base.api;

import com.fasterxml.jackson.core.JsonParser;
import context.deser.runtime.state.api.core.DeserializationContext;

import java.io.IOException;

import nulls.value.provider.api.spi.NullProvider;
import readcontext.core.deser.context.api.base.ReadContext;
import valuemodel.api.core.data.value.kind.ValueKind;

/** Reads one value from the parser; a JSON null is read as Java null. */
public abstract class ValueDeserializer implements NullProvider {
    public abstract Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException;

    /**
     * Constant fits because getNullValue ignores its context and always returns null.
     */
    @Override
    public ValueKind getNullAccessMode() {
        return ValueKind.CONSTANT;
    }

    @Override
    public Object getNullValue(ReadContext context) {
        return null;
    }
}
