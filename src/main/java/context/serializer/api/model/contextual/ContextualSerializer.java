/*
 * Contract for serializers that return a serializer fitted to a property, given the provider that
 * serializers are looked up through.
 */
package context.serializer.api.model.contextual;

import databind.property.api.model.bean.Property;
import providers.lookup.api.model.Provider;
import serial.core.api.model.serializers.base.Serializer;

/** A serializer that adapts itself to the property it writes. */
public interface ContextualSerializer {
    Serializer createContextual(Provider provider, Property property);
}
