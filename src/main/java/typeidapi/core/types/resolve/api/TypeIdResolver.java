/*
 * Implementations keep a type key through the setter and getter pair. They may also override the
 * two visit callbacks, which do nothing unless overridden; each gets the target being visited, and
 * the integer callback also gets the number's width.
 */
package typeidapi.core.types.resolve.api;

import schematypes.databind.json.format.types.SchemaTypes;
import targets.access.model.core.api.types.base.AccessTarget;
import typekeyapi.core.types.key.TypeKey;

/** Holds the key that type ids are resolved under, and is told the JSON format of visited values. */
public interface TypeIdResolver {
    void setTypeKey(TypeKey typeKey);

    TypeKey getTypeKey();

    /** Called for a value written as a JSON boolean; nothing to record by default. */
    default void visitBoolean(AccessTarget typeHint) {
    }

    /** Called for a value written as a JSON integer of the given width; nothing to record by default. */
    default void visitIntegral(AccessTarget typeHint, SchemaTypes.NumberType numberType) {
    }
}
