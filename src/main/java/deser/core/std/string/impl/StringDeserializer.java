/*
 * Turns the current token into a Java String. String tokens are read directly, while arrays and
 * all other tokens go to the base class's handlers, and type hints are dropped. One shared
 * instance serves all callers and may be cached.
 */
package deser.core.std.string.impl;

import com.fasterxml.jackson.core.JsonToken;

import deserbase.core.deser.base.BaseDeserializer;

import java.io.IOException;

import valuekind.core.type.logical.api.model.base.ValueKind;

import annotations.deser.marker.UsesDeserializer;

import tokenparser.core.json.parse.api.TokenParser;

import readcontext.core.deser.context.api.base.ReadContext;

import databind.property.api.model.bean.Property;

import unnamed.Marker;

@UsesDeserializer
public class StringDeserializer
    extends BaseDeserializer<String>
{
    public static final long serialVersionUID = 1L;

    public final static StringDeserializer INSTANCE = new StringDeserializer();

    @Override
    @Marker
    public ValueKind valueKind() { return ValueKind.Textual; }

    @Override
    @Marker
    public boolean isCachable() { return true; }

    @Override
    @Marker
    public String deserialize(TokenParser p, ReadContext ctxt)
        throws IOException
    {
        // This is the fast path: a JSON string token yields its text with no conversion.
        if (p.hasToken(JsonToken.VALUE_STRING)) {
            return p.getText();
        }
        if (p.hasToken(JsonToken.START_ARRAY)) {
            // The base class result is cast, so it must be a String or null, or a
            // ClassCastException follows.
            return (String) deserializeArray(p, ctxt);
        }
        return deserializeDefault(p, ctxt, this);
    }

    @Override
    @Marker
    public String deserializeWithType(TokenParser p, ReadContext ctxt, Property property)
        throws IOException
    {
        // type information is ignored for Strings
        return deserialize(p, ctxt);
    }

    @Marker
    public StringDeserializer() { super(String.class); }

    /**
     * Empty input maps to an empty string rather than null.
     */
    @Override
    @Marker
    public Object getEmptyValue(ReadContext ctxt) { return ""; }
}
