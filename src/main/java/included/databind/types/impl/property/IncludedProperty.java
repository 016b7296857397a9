/*
 * A NamedProperty whose inclusion style is always EXISTING_PROPERTY. withName returns a copy, or
 * the same instance when the reference has not changed.
 */
package included.databind.types.impl.property;

import typewriter.core.property.impl.NamedProperty;

import beanmodel.core.property.api.ref.PropertyRef;

import inclusion.meta.annotation.types.info.TypeInclusion;

import typesettings.core.api.config.impl.TypeSettings;

import unnamed.Marker;

/**
 * Sub-class of {@link NamedProperty} used to represent properties that are
 * "included" using {@link TypeInclusion.As#EXISTING_PROPERTY} inclusion mechanism.
 */
public class IncludedProperty
    extends NamedProperty
{
	@Override
	@Marker
	public TypeInclusion.As getInclusion() {
        return TypeInclusion.As.EXISTING_PROPERTY;
    }
	
	@Override
	@Marker
    public IncludedProperty withName(PropertyRef newName) {
        // The check compares references, so an equal but separate PropertyRef still makes a new
        // instance. The inherited name field is passed through as the type property id.
        return (_property == newName) ? this
                : new IncludedProperty(_settings, newName,
                name);
    }

	@Marker
	public IncludedProperty(TypeSettings wrapped, PropertyRef name, String typePropertyId) {
		super(wrapped, name, typePropertyId);
	}
}
