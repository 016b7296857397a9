/*
 * Checks the JSON text that single serializers produce, one value at a time, without a full
 * mapper. The write helper takes a serializer or its class, serializes into a fresh
 * ConstructionSpec and returns its text, so each case is just a value and its expected JSON.
 * Socket addresses, the reference codec and the class-name registry are driven directly through
 * their own methods.
 */
package json;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

import app.cache.codec.ReferenceCodec;
import generation.core.json.io.output.JsonGenerator;
import generators.core.json.write.spec.ConstructionSpec;
import input.api.core.base.read.context.InputContext;
import lib.json.core.output.stream.Channel;
import lib.json.mapping.write.builtin.net.SocketAddressSerializer;
import providers.databind.output.provider.SerializerProvider;
import serialapi.core.spi.types.Serializer;
import serialization.registry.builtin.lookup.SerializerRegistry;
import serializers.core.json.write.value.std.impl.ToStringSerializer;
import serializers.databind.output.std.jdk.AtomicSerializers;
import uuids.databind.output.std.uuid.UuidSerializer;
import writer.core.output.feature.WriterFeature;

class JsonWritingTest {
    /**
     * Accepts either a Serializer or its Class. A Class is built through its public no-argument
     * constructor, so a registry entry may hold either form, and anything else fails the cast.
     */
    static String write(Object serializer, Object value) throws Exception {
        Serializer s = (Serializer) (serializer instanceof Class ? ((Class<?>) serializer).getConstructor().newInstance() : serializer);
        ConstructionSpec gen = new ConstructionSpec();
        s.serialize(value, gen, new SerializerProvider());
        return gen.toString();
    }

    @Test
    void jdkValuesAreWrittenByTheirEntries() throws Exception {
        // Entries are keyed by class and looked up below by each value's exact runtime class, so a
        // value of a subclass would find no serializer here.
        Map<Object, Object> entries = new HashMap<>();
        for (Object e : AtomicSerializers.serializerEntries()) {
            entries.put(((Map.Entry<?, ?>) e).getKey(), ((Map.Entry<?, ?>) e).getValue());
        }
        // 1L << 40 is 1099511627776, past the int range, and it still comes out as a bare number;
        // every other value here is written as a quoted string.
        Object[][] cases = {{new AtomicBoolean(true), "true"}, {new AtomicInteger(5), "5"}, {new AtomicLong(1L << 40), "1099511627776"},
            {URI.create("http://a/b").toURL(), "\"http://a/b\""}, {URI.create("urn:x"), "\"urn:x\""},
            {new UUID(0, 1), "\"00000000-0000-0000-0000-000000000001\""}, {Locale.CANADA_FRENCH, "\"fr_CA\""},
            {Pattern.compile("a+"), "\"a+\""}, {Currency.getInstance("EUR"), "\"EUR\""},
            {new File("/tmp/x"), "\"/tmp/x\""}, {String.class, "\"java.lang.String\""}};
        for (Object[] c : cases) {
            // The value's own toString labels a failing case.
            assertEquals(c[1], write(entries.get(c[0].getClass()), c[0]), c[0].toString());
        }
        // The entry under Void.TYPE writes a null value as the literal null.
        assertEquals("null", write(entries.get(Void.TYPE), null));

        JsonGenerator gen = new JsonGenerator();
        // The to-string serializer quotes numbers too, so 42 becomes the JSON string "42".
        new ToStringSerializer().serialize(42, gen, new SerializerProvider());
        assertEquals("\"42\"", gen.toString());
        // Feature mask 2 includes formatted numbers but not native binary writing.
        assertTrue(WriterFeature.CAN_WRITE_FORMATTED_NUMBERS.enabledIn(2));
        assertFalse(WriterFeature.CAN_WRITE_BINARY_NATIVELY.enabledIn(2));
    }

    @Test
    void socketAddressesAreWrittenAsHostAndPort() throws Exception {
        // All four addresses are written to one channel, which separates the values with a space.
        Channel ch = new Channel();
        SocketAddressSerializer s = new SocketAddressSerializer();
        s.writeAddress(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), ch, null);
        // An address built with a name is written by that name, box, and not by its numbers.
        s.writeAddress(new InetSocketAddress(InetAddress.getByAddress("box", new byte[] {1, 2, 3, 4}), 81), ch, null);
        // An IPv6 host is bracketed so its colons stay apart from the port's, and it keeps the
        // full eight-group form.
        s.writeAddress(new InetSocketAddress(InetAddress.getByName("::1"), 8080), ch, null);
        // An unresolved address still writes its host name and port.
        s.writeAddress(InetSocketAddress.createUnresolved("example.org", 443), ch, null);
        assertEquals("\"127.0.0.1:80\" \"box:81\" \"[0:0:0:0:0:0:0:1]:8080\" \"example.org:443\"", ch.toString());
    }

    @Test
    void atomicReferenceHoldsTheDelegateValue() throws Exception {
        // Only the fourth argument, a reader that always yields v, is given, and loadReference
        // wraps what it reads in an AtomicReference.
        ReferenceCodec codec = new ReferenceCodec(null, null, null, input -> "v");
        AtomicReference<?> ref = codec.loadReference(new InputContext());
        assertEquals("v", codec.readReference(ref));
        // storeValue sets the value in place and returns the same reference rather than a new one.
        assertSame(ref, codec.storeValue(ref, "w"));
        assertEquals("w", ref.get());
    }

    @Test
    void serializersAreFoundByClassName() throws Exception {
        assertInstanceOf(UuidSerializer.class, SerializerRegistry.createSerializer(null, UUID.class, "java.util.UUID"));
        // Lookup needs the fully qualified name: the short name finds nothing, and String has no
        // entry at all.
        assertNull(SerializerRegistry.createSerializer(null, UUID.class, "UUID"));
        assertNull(SerializerRegistry.createSerializer(null, String.class, "java.lang.String"));
        assertTrue(SerializerRegistry.isKnown(AtomicLong.class));
        // A stack trace element comes out as an object of its four fields, in this order.
        assertEquals("{\"className\":\"C\",\"methodName\":\"m\",\"fileName\":\"C.java\",\"lineNumber\":3}",
            write(SerializerRegistry.createSerializer(null, StackTraceElement.class, StackTraceElement.class.getName()),
                new StackTraceElement("C", "m", "C.java", 3)));
        ByteBuffer buf = ByteBuffer.wrap(new byte[] {0, 1, 2, 3});
        // Reading one byte moves the position to 1, so only bytes 1, 2 and 3 remain, and their
        // Base64 is AQID.
        buf.get();
        assertEquals("\"AQID\"", write(SerializerRegistry.createSerializer(null, ByteBuffer.class, ByteBuffer.class.getName()), buf));
        // Writing the buffer leaves its position where it was.
        assertEquals(1, buf.position());
    }
}
