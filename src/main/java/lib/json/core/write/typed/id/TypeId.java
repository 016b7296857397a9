/*
 * Bundles into one holder with final fields the three values that Context.convert produces.
 * Context's newNode and setNode then take that TypeId to open and close the id.
 */
package lib.json.core.write.typed.id;

import com.fasterxml.jackson.core.JsonToken;

/** The type id of one value: the value, the type it is written as, and the token it starts with. */
public class TypeId {
    public final Object forValue;
    public final Class<?> forValueType;
    public final JsonToken valueShape;

    public TypeId(Object forValue, Class<?> forValueType, JsonToken valueShape) {
        this.forValue = forValue;
        this.forValueType = forValueType;
        this.valueShape = valueShape;
    }
}
