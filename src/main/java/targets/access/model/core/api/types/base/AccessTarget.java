package targets.access.model.core.api.types.base;

import naming.props.qualified.QualifiedName;

import types.value.api.core.model.reflect.ValueType;

/**
 * What an access is aimed at: a type, a property or a location.
 */
public interface AccessTarget {
    /** Full name of the targeted property. */
    QualifiedName getFullName();

    /** Declared type of the target. */
    ValueType getType();
}
