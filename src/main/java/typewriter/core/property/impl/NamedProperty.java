/*
 * Type writer that always reports PROPERTY inclusion and the fixed name given at construction,
 * handing the settings and property to BaseTypeWriter.
 */
package typewriter.core.property.impl;

import typebase.shared.writer.common.base.support.impl.BaseTypeWriter;

import beanmodel.core.property.api.ref.PropertyRef;

import typeinfo.annotation.core.api.meta.TypeInfo;

import typesettings.core.api.config.impl.TypeSettings;

import unnamed.Marker;

/**
 * {@link BaseTypeWriter} variant that uses {@link TypeInfo.As#PROPERTY}
 * inclusion under the given name.
 */
public class NamedProperty extends BaseTypeWriter
{
    public final String name;
    @Marker
    public NamedProperty(TypeSettings settings, PropertyRef property, String name)
    {
        super(settings, property);
        this.name = name;
    }

    @Override
    @Marker
    public String getName() { return name; }

    @Override
    @Marker
    public TypeInfo.As getInclusion() { return TypeInfo.As.PROPERTY; }

    @Override
    @Marker
    public NamedProperty withName(PropertyRef name) {
        // Compares by reference, so passing the same PropertyRef returns this writer unchanged;
        // any other reference, even an equal one, builds a new writer that keeps the settings and
        // this writer's name.
        if (name == _property) {
            return this;
        }
        return new NamedProperty(_settings, name, this.name);
    }

}
