/*
 * Gives the name, signature, superclass name and location of one class as strings, and maps a name
 * to a resolved type.
 */
package typeinfo.api.core.info;

import resolvedtype.api.core.type.resolved.model.ResolvedType;

/**
 * What is known of a class: its names, where it was found, and the names it resolves.
 */
public interface TypeInfo {
    String getName();

    String getSignature();

    String getSuperName();

    String getLocation();

    ResolvedType resolve(String name);
}
