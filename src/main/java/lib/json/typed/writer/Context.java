/*
 * convert takes the value, the class it is written as and its first JsonToken, which are the same
 * three fields a TypeId holds. newNode and setNode each take that TypeId together with the
 * Channel.
 */
package lib.json.typed.writer;

import com.fasterxml.jackson.core.JsonToken;

import lib.json.core.output.stream.Channel;
import lib.json.core.write.typed.id.TypeId;

/** Writes the type id around a value: convert makes the id, newNode opens it, setNode closes it. */
public abstract class Context {
    public abstract TypeId convert(Object value, Class<?> type, JsonToken shape);

    public abstract TypeId newNode(Channel channel, TypeId typeId);

    public abstract void setNode(Channel channel, TypeId typeId);
}
