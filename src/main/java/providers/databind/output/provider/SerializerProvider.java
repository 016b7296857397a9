/*
 * A serializer context built from a set of enabled serialization features, with a helper that
 * emits JSON null through a generator.
 */
package providers.databind.output.provider;

import com.fasterxml.jackson.databind.SerializationFeature;

import generation.core.json.io.output.JsonGenerator;

import serctx.databind.provider.context.SerializerContext;

/** The serializer context that serializers are handed. */
public class SerializerProvider extends SerializerContext {
    public SerializerProvider(SerializationFeature... features) {
        super(features);
    }

    public void writeNull(JsonGenerator gen) {
        gen.writeNull();
    }
}
