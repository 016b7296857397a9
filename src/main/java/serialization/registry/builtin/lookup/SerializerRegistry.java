/*
 * Picks a serializer for a class. A static name set, filled once at class load from seven JDK
 * types plus the classes CustomSerializer reports, acts as a gate. createSerializer then checks
 * for a custom serializer before matching the type against the built-in types.
 */
package serialization.registry.builtin.lookup;

import voids.databind.output.std.impl.nulls.VoidSerializer;

import serializers.databind.output.std.jdk.AtomicSerializers.AtomicLongSerializer;

import uuids.databind.output.std.uuid.UuidSerializer;

import serializers.databind.output.std.jdk.AtomicSerializers.AtomicIntegerSerializer;

import serializers.databind.output.std.jdk.AtomicSerializers.AtomicBooleanSerializer;

import customvalue.serial.impl.registry.extension.plugin.provided.CustomSerializer;

import serialapi.core.spi.types.Serializer;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import serialization.core.api.error.mapping.exception.SerializationException;

import bytebuffer.serial.impl.nio.ByteBufferSerializer;

import serctx.databind.provider.context.SerializerContext;

import stacktrace.serial.impl.StackTraceElementSerializer;

import unnamed.Marker;

public class SerializerRegistry {

    // Names of all classes that have a built-in or custom serializer.
    public static final HashSet<String> knownClassNames = new HashSet<>();

    static {
        // Each type listed here needs a matching branch in createSerializer, or its name passes
        // the gate yet resolves to null.
        for (Class c : new Class[]{UUID.class, AtomicBoolean.class, AtomicInteger.class, AtomicLong.class, StackTraceElement.class, ByteBuffer.class, Void.class}) {
            knownClassNames.add(c.getName());
        }

        // The set stores each name once, even if a custom class is also a built-in type.
        for (Class c : CustomSerializer.customClasses()) {
            knownClassNames.add(c.getName());
        }
    }

    @Deprecated
    @Marker
    public static Serializer findSerializer(Class type, String className) throws SerializationException {
        // The null context only reaches StackTraceElementSerializer.create.
        return createSerializer(null, type, className);
    }

    // Custom serializers take precedence over the built-in ones.
    @Marker
    public static Serializer createSerializer(SerializerContext context, Class type, String className)
            throws SerializationException {
        // This checks the className argument rather than type.getName(), so both must name the
        // same class for lookup to go on.
        if (!knownClassNames.contains(className)) return null;

        CustomSerializer custom = CustomSerializer.findCustom(type);

        if (custom != null) {
            return custom;
        }

        // The == checks match only the exact class, so subclasses fall through.
        if (type == UUID.class) {
            return new UuidSerializer();
        } else if (type == StackTraceElement.class) {
            return StackTraceElementSerializer.create(context);
        } else if (type == AtomicBoolean.class) {
            return new AtomicBooleanSerializer();
        } else if (type == AtomicInteger.class) {
            return new AtomicIntegerSerializer();
        } else if (type == AtomicLong.class) {
            return new AtomicLongSerializer();
        } else if (type == ByteBuffer.class) {
            return new ByteBufferSerializer();
        } else if (type == Void.class) {
            return VoidSerializer.INSTANCE;
        }

        // Reached by a known name with no custom serializer and no exact built-in match.
        return null;
    }

    @Marker public static boolean isKnown(Class type) {
        // Unlike createSerializer, this takes the name from the class itself.
        return knownClassNames.contains(type.getName());
    }

}
