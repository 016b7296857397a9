/*
 * Lets a reader ask what a JSON null becomes and how it is accessed. getNullValue may refuse with
 * a NullValueException.
 */
package nulls.value.provider.api.spi;

import readcontext.core.deser.context.api.base.ReadContext;
import nullerrors.deser.invalid.NullValueException;
import valuemodel.api.core.data.value.kind.ValueKind;

/** Gives the value a JSON null is read as. */
public interface NullProvider {
    ValueKind getNullAccessMode();

    Object getNullValue(ReadContext context) throws NullValueException;
}
