/*
 * The result is an untyped Object, so callers cast it to the property's type.
 */
package lib.binding.introspect.member.access.core;

/** Reads the current value of a property from its owner. */
public interface Converter {
    Object convert(Object owner);
}
