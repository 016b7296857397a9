/*
 * Extends the serializer provider with a lookup step: given a serializer and the property it
 * writes, a contextual serializer is asked for a property-specific instance.
 */
package providers.lookup.api.model;

import com.fasterxml.jackson.databind.SerializationFeature;

import context.serializer.api.model.contextual.ContextualSerializer;
import databind.property.api.model.bean.Property;
import providers.databind.output.provider.SerializerProvider;
import serial.core.api.model.serializers.base.Serializer;

/** Serializer provider that hands contextual serializers the property they write. */
public class Provider extends SerializerProvider {
    public Provider(SerializationFeature... features) {
        super(features);
    }

    /**
     * Non-contextual serializers come back as given; for a contextual one, the result of
     * createContextual with this provider is returned instead.
     */
    public Serializer findContextualValueSerializer(Serializer serializer, Property property) {
        return serializer instanceof ContextualSerializer
                ? ((ContextualSerializer) serializer).createContextual(this, property) : serializer;
    }
}
