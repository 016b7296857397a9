/*
 * Groups in public final fields what reading the object ids of a type needs. Getters exist only
 * for the value type and the annotations.
 */
package ids.object.info.model.core;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;

import java.lang.annotation.Annotation;

import properties.settable.bean.base.core.SettableProperty;
import registry.core.model.Registry;
import types.value.api.core.model.reflect.ValueType;

/**
 * How object ids of a type are read: the id property's name and type, the id generator and
 * resolver, and the bean property the id is also set into (null when none).
 */
public class ObjectIdInfo {
    public final Registry name;
    public final ValueType type;
    public final Annotation[] annotations;
    /**
     * The wildcard lets a generator of any id type be stored.
     */
    public final ObjectIdGenerator<?> generator;
    public final ObjectIdResolver resolver;
    public final SettableProperty delegate;

    /**
     * Stores each argument as given without checking it, so any of them may be null.
     */
    public ObjectIdInfo(Registry name, ValueType type, Annotation[] annotations,
            ObjectIdGenerator<?> generator, ObjectIdResolver resolver, SettableProperty delegate) {
        this.name = name;
        this.type = type;
        this.annotations = annotations;
        this.generator = generator;
        this.resolver = resolver;
        this.delegate = delegate;
    }

    public ValueType getType() {
        return type;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public Annotation[] getAnnotations() {
        return annotations;
    }
}
