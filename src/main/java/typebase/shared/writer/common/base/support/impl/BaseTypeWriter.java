/*
 * A base for type id writers that hold their settings and property in final fields. Because those
 * fields cannot change, withName must return a writer for another property rather than alter this
 * one.
 */
package typebase.shared.writer.common.base.support.impl;

import beanmodel.core.property.api.ref.PropertyRef;
import classslots.api.model.base.slots.spec.ClassSlot;
import typesettings.core.api.config.impl.TypeSettings;

/** Type id writer bound to its type settings and, once contextualized, to a property. */
public abstract class BaseTypeWriter extends ClassSlot {
    public final TypeSettings _settings;
    public final PropertyRef _property;

    public BaseTypeWriter(TypeSettings settings, PropertyRef property) {
        _settings = settings;
        _property = property;
    }

    public abstract String getName();

    public abstract BaseTypeWriter withName(PropertyRef property);
}
