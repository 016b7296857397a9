/*
 * Signals that a null was met where none is allowed. It keeps the property name and the value type
 * for handlers to inspect, and builds its message from them.
 */
package nullerrors.deser.invalid;

import errors.instantiation.model.runtime.support.exceptions.InstantiatorException;
import naming.props.qualified.QualifiedName;
import readcontext.core.deser.context.api.base.ReadContext;
import types.value.api.core.model.reflect.ValueType;

/** A null was read where none is allowed. */
public class NullValueException extends InstantiatorException {
    /**
     * This is null when the null was the root value.
     */
    public final QualifiedName name;
    public final ValueType type;

    public NullValueException(ReadContext ctxt, String msg, QualifiedName name, ValueType type) {
        super(ctxt, msg);
        this.name = name;
        this.type = type;
    }

    /** Without a name the null was the root value. */
    public static NullValueException create(ReadContext ctxt, QualifiedName name, ValueType type) {
        // For example, the name {ns}id gives: Invalid `null` value encountered for property
        // "{ns}id". The type appears only in the root message.
        String msg = name == null
                ? "Invalid `null` value encountered for root value of type " + type
                : "Invalid `null` value encountered for property \"" + name + "\"";
        return new NullValueException(ctxt, msg, name, type);
    }
}
