/*
 * Both write methods take the value, the Channel to write to and the ObjectWriter, and only encode
 * also gets the Context that writes a type id. handledType fixes the class that a serializer is
 * for.
 */
package lib.json.mapping.write.base;

import lib.json.core.output.stream.Channel;
import lib.json.mapping.provider.ObjectWriter;
import lib.json.typed.writer.Context;

/** Serializer whose plain write is writeAddress and whose typed write is encode. */
public abstract class Serializer<T> {
    public final Class<T> handledType;

    public Serializer(Class<T> handledType) {
        this.handledType = handledType;
    }

    public abstract void encode(T value, Channel channel, ObjectWriter writer, Context context);

    public abstract void writeAddress(T value, Channel channel, ObjectWriter writer);
}
