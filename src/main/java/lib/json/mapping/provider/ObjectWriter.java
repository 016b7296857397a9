/*
 * Adds nothing to SerializerProvider: the constructor passes its serialization features straight
 * to the superclass.
 */
package lib.json.mapping.provider;

import com.fasterxml.jackson.databind.SerializationFeature;

import providers.databind.output.provider.SerializerProvider;

/** The serializer provider under the name the socket address serializer uses. */
public class ObjectWriter extends SerializerProvider {
    public ObjectWriter(SerializationFeature... features) {
        super(features);
    }
}
