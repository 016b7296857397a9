/*
 * An immutable holder for one untyped value; nothing stops that value from being null.
 */
package values.model.core.api.data.types.intermediate;

/** A value read in a neutral form, to be converted into the type wanted. */
public class IntermediateValue {
    public final Object value;

    public IntermediateValue(Object value) {
        this.value = value;
    }
}
