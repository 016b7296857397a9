/*
 * Supplies a table that pairs JDK value types with the serializers used for them, plus three
 * scalar serializers for AtomicBoolean, AtomicInteger and AtomicLong. Each atomic serializer reads
 * the wrapped value once with get() and writes it as a JSON boolean or number through the
 * ConstructionSpec. Each also describes its format, both to a TypeResolver visitor and as a
 * SchemaNode. serializerEntries builds a new raw map on every call and returns its entry set,
 * whose values mix ready serializer instances and Class objects.
 */
package serializers.databind.output.std.jdk;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import moduleapi.resolve.types.TypeResolver;

import scalars.databind.output.std.scalar.ScalarSerializer;

import stringified.output.std.StringifiedSerializer;

import targets.access.model.core.api.types.base.AccessTarget;

import generators.core.json.write.spec.ConstructionSpec;

import files.output.std.FileSerializer;

import schemas.databind.json.node.tree.model.schema.SchemaNode;

import classes.output.std.ClassSerializer;

import voids.databind.output.std.impl.nulls.VoidSerializer;

import providers.databind.output.provider.SerializerProvider;

import uuids.databind.output.std.uuid.UuidSerializer;

import schematypes.databind.json.format.types.SchemaTypes;

import unnamed.Marker;

public class AtomicSerializers
{
    @Marker
    public AtomicSerializers() {
    }

    // Maps JDK types to either a serializer instance or a serializer class
    @Marker
    public static Collection serializerEntries() {
        // The map is raw, so keys are Class objects and values are either serializer instances or
        // Class objects; code reading the entries has to check which kind it got.
        final HashMap map = new HashMap();
        // URL, URI, Currency, Pattern and Locale all use StringifiedSerializer, each built with
        // its own target type.
        map.put(URL.class, new StringifiedSerializer(URL.class));
        map.put(URI.class, new StringifiedSerializer(URI.class));
        map.put(Currency.class, new StringifiedSerializer(Currency.class));
        map.put(UUID.class, new UuidSerializer());
        map.put(Pattern.class, new StringifiedSerializer(Pattern.class));
        map.put(Locale.class, new StringifiedSerializer(Locale.class));
        // These entries store classes rather than instances; the three atomic ones are the nested
        // serializers below, each with a public no-argument constructor.
        map.put(AtomicBoolean.class, AtomicBooleanSerializer.class);
        map.put(AtomicInteger.class, AtomicIntegerSerializer.class);
        map.put(AtomicLong.class, AtomicLongSerializer.class);
        map.put(File.class, FileSerializer.class);
        map.put(Class.class, ClassSerializer.class);
        // The boxed Void class and the primitive void type (Void.TYPE) are distinct keys that both
        // map to the one shared VoidSerializer.INSTANCE.
        map.put(Void.class, VoidSerializer.INSTANCE);
        map.put(Void.TYPE, VoidSerializer.INSTANCE);
        // Returns the entry set of a map local to this call, holding thirteen entries, so each
        // caller gets its own set.
        return map.entrySet();
    }
    
    
    /**
     * Writes an AtomicBoolean as a plain JSON boolean taken from its current value.
     */
    public static class AtomicBooleanSerializer extends ScalarSerializer<AtomicBoolean>
    {
        @Marker
        public AtomicBooleanSerializer() {
            // All three atomic serializers pass their own type with the same false flag to
            // ScalarSerializer.
            super(AtomicBoolean.class, false);
        }
        
        @Marker
        @Override
        public void serialize(final AtomicBoolean value, final ConstructionSpec jgen, final SerializerProvider provider) {
            // get() takes a single snapshot, so a change made after this read is not written; a
            // null value throws here.
            jgen.writeBoolean(value.get());
        }

        
        
        @Marker
        @Override
        public void acceptJsonFormatVisitor(final TypeResolver visitor, final AccessTarget typeHint) {
            // Reports a boolean format to the visitor, matching the JSON boolean that serialize
            // writes.
            visitor.visitBoolean(typeHint);
        }
        
        @Marker
        @Override
        public SchemaNode getSchema(final SerializerProvider provider, final Type typeHint) {
            // The schema type "boolean" matches what serialize emits.
            return this.createSchemaNode("boolean", true);
        }
    }
    
    
    
    
    
    public static class AtomicIntegerSerializer extends ScalarSerializer<AtomicInteger>
    {
        @Marker
        public AtomicIntegerSerializer() {
            super(AtomicInteger.class, false);
        }
        
        @Marker
        @Override
        public void serialize(final AtomicInteger value, final ConstructionSpec jgen, final SerializerProvider provider) {
            // Writes the current int as a JSON number; for example, an AtomicInteger holding 42
            // produces 42.
            jgen.writeNumber(value.get());
        }
        
        @Marker
        @Override
        public SchemaNode getSchema(final SerializerProvider provider, final Type typeHint) {
            // Both integral serializers report the "integer" schema type, so the int and long
            // difference shows only in acceptJsonFormatVisitor.
            return this.createSchemaNode("integer", true);
        }
        
        @Marker
        @Override
        public void acceptJsonFormatVisitor(final TypeResolver visitor, final AccessTarget typeHint) {
            // Declaring INT marks the value as 32-bit, unlike the LONG that AtomicLongSerializer
            // reports.
            this.visitIntegralFormat(visitor, typeHint, SchemaTypes.NumberType.INT);
        }
    }
    
    
    
    
    
    public static class AtomicLongSerializer extends ScalarSerializer<AtomicLong>
    {
        @Marker
        public AtomicLongSerializer() {
            super(AtomicLong.class, false);
        }
        
        @Marker
        @Override
        public void serialize(final AtomicLong value, final ConstructionSpec jgen, final SerializerProvider provider) {
            // get() returns a long, so a value such as 9000000000, beyond int range, is written
            // whole.
            jgen.writeNumber(value.get());
        }
        
        @Marker
        @Override
        public SchemaNode getSchema(final SerializerProvider provider, final Type typeHint) {
            return this.createSchemaNode("integer", true);
        }
        
        @Marker
        @Override
        public void acceptJsonFormatVisitor(final TypeResolver visitor, final AccessTarget typeHint) {
            // LONG is what tells this format apart from AtomicIntegerSerializer, whose schema is
            // otherwise identical.
            this.visitIntegralFormat(visitor, typeHint, SchemaTypes.NumberType.LONG);
        }
    }
}
