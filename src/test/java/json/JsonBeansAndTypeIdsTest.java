/*
 * Exercises bean serializers and type-id handling directly, without a mapper. Each test builds
 * serializers, property writers or type-id slots by hand, runs them against a fresh generator, and
 * compares the JSON text or the objects returned. inObject wraps a serializer's output in an
 * object that already holds an id field, which is how unwrapped properties are shown to land in
 * the enclosing object. The last two tests check how the inclusion style picks the kind of type-id
 * slot, both on the slot classes themselves and through the fluent configurer.
 */
package json;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.SerializationFeature;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

import alravik.databind.ser.UnknownBeanSerializer;
import beanmodel.core.property.api.ref.PropertyRef;
import beanserializer.databind.ser.std.bean.base.BaseSerializer;
import beanserializer.databind.ser.std.bean.base.BeanSerializer;
import configure.api.classes.StdClassConfigurer;
import generator.core.stream.json.output.Generator;
import generators.core.json.write.spec.ConstructionSpec;
import inclusion.meta.annotation.types.info.TypeInclusion.As;
import inclusion.meta.annotation.types.info.TypeInclusion.Id;
import included.databind.types.impl.property.IncludedProperty;
import com.fasterxml.jackson.databind.util.NameTransformer;
import objectid.databind.ser.impl.writer.ObjectIdWriter;
import propertywriter.databind.ser.writer.PropertyWriter;
import providers.databind.output.provider.SerializerProvider;
import registries.types.ids.resolve.lookup.IdRegistry;
import serctx.databind.provider.context.SerializerContext;
import serialization.core.api.error.mapping.exception.SerializationException;
import specs.types.output.scoped.wrapped.serial.ScopedSpec;
import typewriter.core.property.impl.NamedProperty;
import unwrapping.databind.ser.impl.bean.unwrap.serializer.UnwrappingSerializer;

class JsonBeansAndTypeIdsTest {
    @Test
    void emptyBeanFailsOnlyWithFailOnEmptyBeans() {
        UnknownBeanSerializer s = new UnknownBeanSerializer();
        SerializerContext failing = new SerializerContext(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        // A plain Object has no properties, so with FAIL_ON_EMPTY_BEANS the serializer throws,
        // naming the class. No type serializer is passed.
        SerializationException e = assertThrows(SerializationException.class, () -> s.writeWithType(new Object(), new ConstructionSpec(), failing, null));
        assertTrue(e.getMessage().startsWith("No serializer found for class java.lang.Object"));
        ConstructionSpec gen = new ConstructionSpec();
        // The same bean, without that feature, is written as an empty object.
        s.writeValue(new Object(), gen, new SerializerContext());
        assertEquals("{}", gen.toString());
    }

    /**
     * Opens the object and writes id 9 before serializing and closes it afterwards, so the result
     * is valid JSON only when the serializer writes bare fields without opening its own object; in
     * this document it is used only with unwrapping serializers.
     */
    static String inObject(BaseSerializer s, Object bean) {
        Generator g = new Generator();
        g.writeStartObject();
        g.writeFieldName("id");
        g.writeNumber(9);
        s.serialize(bean, g, new SerializerProvider());
        g.writeEndObject();
        return g.toString();
    }

    @Test
    void unwrappedPropertiesAreWrittenIntoTheEnclosingObject() {
        // Serializes an int[] bean, taking x from index 0 and y from index 1.
        BeanSerializer point = new BeanSerializer(int[].class, new PropertyWriter("x", b -> ((int[]) b)[0]), new PropertyWriter("y", b -> ((int[]) b)[1]));
        // The transformer adds the prefix p_ and no suffix, so x is written as p_x and y as p_y.
        UnwrappingSerializer u = (UnwrappingSerializer) point.unwrappingWriter(NameTransformer.simpleTransformer("p_", ""));
        int[] bean = {1, 2};
        assertEquals("{\"id\":9,\"p_x\":1,\"p_y\":2}", inObject(u, bean));
        // Ignorals are matched against the transformed names: p_x, not x, drops the first field.
        assertEquals("{\"id\":9,\"p_y\":2}", inObject(u.withIgnorals(Set.of("p_x"), null), bean));
        BaseSerializer withIds = u.withObjectIdWriter(new ObjectIdWriter("@id"));
        // The first write of the bean adds @id 1 before its fields; the second write of the same
        // bean gives only the id. Since inObject makes a new provider on every call, the record of
        // what has been written stays with withIds.
        assertEquals("{\"id\":9,\"@id\":1,\"p_x\":1,\"p_y\":2}", inObject(withIds, bean));
        assertEquals("{\"id\":9,\"@id\":1}", inObject(withIds, bean));
        SerializerProvider strict = new SerializerProvider(SerializationFeature.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS);
        // With FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS, asking the unwrapping serializer to write with
        // a type serializer throws a SerializationException.
        assertThrows(SerializationException.class, () -> u.serializeWithType(bean, new Generator(), strict, null));
    }

    @Test
    void typeIdsAsPropertyExistingPropertyAndWrapper() {
        IdRegistry ids = new IdRegistry(null, List.of());
        PropertyRef prop = new PropertyRef() { };
        NamedProperty named = new NamedProperty(ids, prop, "@type");
        // NamedProperty writes the type id as a property. withName returns the same instance for
        // the same ref, and for a new ref returns a slot that keeps the @type name.
        assertEquals(As.PROPERTY, named.getInclusion());
        assertSame(named, named.withName(prop));
        assertEquals("@type", named.withName(new PropertyRef() { }).getName());
        IncludedProperty included = new IncludedProperty(ids, prop, "kind");
        // IncludedProperty is EXISTING_PROPERTY, and withName on it gives a NamedProperty that
        // keeps both that inclusion and the name kind.
        assertEquals(As.EXISTING_PROPERTY, included.getInclusion());
        NamedProperty moved = included.withName(new PropertyRef() { });
        assertEquals(As.EXISTING_PROPERTY, moved.getInclusion());
        assertEquals("kind", moved.getName());

        ScopedSpec wrapper = new ScopedSpec(ids, null);
        assertEquals(As.WRAPPER_OBJECT, wrapper.getInclusion());
        assertSame(wrapper, wrapper.withTarget(null));
        ConstructionSpec gen = new ConstructionSpec();
        gen.writeStartObject();
        // applyName with a null name writes nothing, so only Dog wraps the number, giving
        // {"Dog":1}.
        wrapper.applyName(gen, null);
        wrapper.applyName(gen, "Dog");
        gen.writeNumber(1);
        gen.writeEndObject();
        assertEquals("{\"Dog\":1}", gen.toString());
    }

    @Test
    void fluentTypeHandlingBuilder() {
        StdClassConfigurer c = new StdClassConfigurer();
        // Each builder call returns the configurer itself, so the calls chain. createSlot picks
        // the slot from the current inclusion: a ScopedSpec for WRAPPER_OBJECT, a NamedProperty
        // named by inject for EXISTING_PROPERTY, and a PROPERTY slot for PROPERTY.
        assertSame(c, c.type(String.class).includeAs(As.WRAPPER_OBJECT).inject("kind").includeInParentInjection(true));
        assertEquals(String.class, c.getType());
        assertInstanceOf(ScopedSpec.class, c.createSlot(null, null, List.of()));
        assertEquals("kind", ((NamedProperty) c.includeAs(As.EXISTING_PROPERTY).createSlot(null, null, List.of())).getName());
        assertEquals(As.PROPERTY, c.includeAs(As.PROPERTY).createSlot(null, null, List.of()).getInclusion());
        assertEquals("kind", c.configureSlot(null, null, List.of()).property);
        // Id.NONE turns type ids off, so both createSlot and configureSlot return null, whatever
        // inclusion was set before.
        c.include(Id.NONE, null);
        assertNull(c.createSlot(null, null, List.of()));
        assertNull(c.configureSlot(null, null, List.of()));
    }
}
