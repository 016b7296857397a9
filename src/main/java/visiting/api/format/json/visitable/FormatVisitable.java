/*
 * Declares one hook that takes a type resolver and an access target and may throw a
 * SerializationException.
 */
package visiting.api.format.json.visitable;

import moduleapi.resolve.types.TypeResolver;

import targets.access.model.core.api.types.base.AccessTarget;

import serialization.core.api.error.mapping.exception.SerializationException;

import unnamed.Marker;

public interface FormatVisitable {
    @Marker
    void acceptJsonFormatVisitor(TypeResolver resolver, AccessTarget target) throws SerializationException;
}
