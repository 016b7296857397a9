package included.databind.types.impl.property;

import typewriter.core.property.impl.NamedProperty;

import propertyname.databind.core.property.name.PropertyName;

import typeinclusion.annotation.type.info.inclusion.TypeInclusion;

import propertydef.databind.introspect.property.definition.PropertyDefinition;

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
	public TypeInclusion.As getTypeInclusion() {
        // Fixed value, whatever definition or id the constructor was given.
        return TypeInclusion.As.EXISTING_PROPERTY;
    }
	
	@Override
	@Marker
    public IncludedProperty withName(PropertyName newName) {
        // Compares by reference, so an equal but distinct name still builds a copy; the wrapped
        // definition and type property id carry over.
        return (name == newName) ? this
                : new IncludedProperty(_wrapped, newName,
                _typePropertyId);
    }

	@Marker
	public IncludedProperty(PropertyDefinition wrapped, PropertyName name, String typePropertyId) {
		super(wrapped, name, typePropertyId);
	}
}
