/*
 * Tests the reading side piece by piece, each piece built by hand with a Jackson parser or a bare
 * context rather than a mapper, and checks the values read, the instances returned and the
 * exceptions raised. read is the shared path for strings. It wraps a parser over the text,
 * advances to the first token, and hands the parser to the string deserializer, which expects to
 * be positioned on that token. The other tests cover default instantiators, delegate conversion,
 * object-id binding, failing null providers, the include-all filter and nested read contexts.
 */
package json;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.annotation.ObjectIdGenerators;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.*;
import org.junit.jupiter.api.Test;

import codec.api.core.spi.Codec;
import codecs.serial.core.base.delegate.impl.DelegatingCodec;
import context.deser.runtime.state.api.core.DeserializationContext;
import contexts.codec.api.core.model.resolution.CodecContext;
import deser.core.std.string.impl.StringDeserializer;
import deser.value.base.api.ValueDeserializer;
import errors.core.model.context.api.data.base.ErrorContext;
import ids.object.info.model.core.ObjectIdInfo;
import instantiators.defaults.model.runtime.support.standard.DefaultInstantiators;
import naming.props.qualified.QualifiedName;
import nullerrors.deser.invalid.NullValueException;
import nullfail.deser.provider.FailingNullProvider;
import objectid.property.value.ObjectIdValueProperty;
import properties.settable.bean.base.core.SettableProperty;
import readcontext.core.deser.context.api.base.ReadContext;
import registry.core.model.Registry;
import serialization.core.api.error.mapping.exception.SerializationException;
import shaded.json.core.stream.parse.filter.IncludeFilter;
import structure.nested.header.scope.tree.state.NestedReadContext;
import targets.access.model.core.api.types.base.AccessTarget;
import tokenerror.api.core.exception.InvalidTokenException;
import tokenparser.core.json.parse.api.TokenParser;
import types.value.api.core.model.reflect.ValueType;
import values.model.core.api.data.types.intermediate.IntermediateValue;

class JsonReadingTest {
    static String read(String json) throws IOException {
        TokenParser p = new TokenParser(new JsonFactory().createParser(json));
        // Moves onto the first token, since the deserializer reads the current token and does not
        // advance to it first.
        p.nextToken();
        return StringDeserializer.INSTANCE.deserialize(p, new ReadContext());
    }

    @Test
    void stringsAreReadFromScalarsAndOneElementArrays() throws IOException {
        assertEquals("a", read("\"a\""));
        // A number is read as its text, so 12.5 becomes "12.5".
        assertEquals("12.5", read("12.5"));
        // A one-element array unwraps to its element.
        assertEquals("b", read("[\"b\"]"));
        // An object is refused with an InvalidTokenException that carries the token found,
        // START_OBJECT, and a two-element array is refused as well.
        assertEquals(JsonToken.START_OBJECT, assertThrows(InvalidTokenException.class, () -> read("{}")).getToken());
        assertThrows(InvalidTokenException.class, () -> read("[\"a\",\"b\"]"));
        // The empty value is the empty string, and it is fetched with a null context.
        assertEquals("", StringDeserializer.INSTANCE.getEmptyValue(null));
    }

    @Test
    void defaultInstantiatorsForStandardCollections() throws IOException {
        // ArrayList and LinkedHashMap get new instances, each of exactly that class.
        Object list = DefaultInstantiators.findInstantiator(null, ArrayList.class).createUsingDefault(null);
        assertEquals(new ArrayList<>(), list);
        assertEquals(LinkedHashMap.class, DefaultInstantiators.findInstantiator(null, LinkedHashMap.class).createUsingDefault(null).getClass());
        // The empty map's class gives back the shared Collections.EMPTY_MAP, and ErrorContext
        // gives back the shared NONE, so both are returned as the same object each time.
        assertSame(Collections.EMPTY_MAP, DefaultInstantiators.findInstantiator(null, Collections.EMPTY_MAP.getClass()).createUsingDefault(null));
        assertSame(ErrorContext.NONE, DefaultInstantiators.findInstantiator(null, ErrorContext.class).createUsingDefault(null));
        // LinkedList and TreeMap have no default instantiator, so the lookup returns null.
        assertNull(DefaultInstantiators.findInstantiator(null, LinkedList.class));
        assertNull(DefaultInstantiators.findInstantiator(null, TreeMap.class));
    }

    @Test
    void valuesAreConvertedThroughTheDelegate() throws IOException {
        DelegatingCodec<Integer> codec = new DelegatingCodec<>(Integer.class) {
            @Override
            public Object convert(IntermediateValue value, CodecContext context) {
                return Integer.parseInt((String) value.value);
            }
        };
        // resolve looks up a codec for IntermediateValue in the context's map, so an empty map
        // throws a SerializationException.
        assertThrows(SerializationException.class, () -> codec.resolve(new CodecContext(Map.of())));
        Codec<Object> intermediate = (reader, context) -> new IntermediateValue("42");
        codec.resolve(new CodecContext(Map.of(IntermediateValue.class, intermediate)));
        // readValue reads "42" through the resolved codec, which ignores its arguments, and
        // convert parses it to 42, so null reader and context are enough here.
        assertEquals(42, codec.readValue(null, null));
    }

    @Test
    void objectIdsAreBoundToInstances() throws IOException {
        SimpleObjectIdResolver resolver = new SimpleObjectIdResolver();
        ObjectIdGenerators.IntSequenceGenerator gen = new ObjectIdGenerators.IntSequenceGenerator();
        // Sets up id info named id, of type Integer, with an int sequence generator and a simple
        // resolver; the value deserializer reads the id with getIntValue.
        ObjectIdInfo info = new ObjectIdInfo(Registry.forName("id"), new ValueType(Integer.class), null, gen, resolver, null);
        SettableProperty prop = new ObjectIdValueProperty(info, null).withValueDeserializer(new ValueDeserializer() {
            @Override
            public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                return p.getIntValue();
            }
        });
        JsonParser p = new JsonFactory().createParser("7 null");
        p.nextToken();
        Object bean = new Object();
        // Reading 7 binds the bean to the generator's key for 7 in the resolver and returns the
        // bean itself.
        assertSame(bean, prop.deserializeSetAndReturn(p, new DeserializationContext(), bean));
        assertSame(bean, resolver.resolveId(gen.key(7)));
        p.nextToken();
        // The null token gives null.
        assertNull(prop.deserializeSetAndReturn(p, new DeserializationContext(), new Object()));
        // The id cannot be set directly on the property; set throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> prop.set(bean, 8));
    }

    @Test
    void failingNullProviderRejectsNull() {
        FailingNullProvider root = FailingNullProvider.forRootValue(new ValueType(String.class));
        // For a root value, the message names the root value and the raw class of its type.
        assertEquals("Invalid `null` value encountered for root value of type java.lang.String",
            assertThrows(NullValueException.class, () -> root.getNullValue(new ReadContext())).getMessage());
        // For a property, the name and type come from the access target and are exposed on the
        // exception as name and type; no context is passed.
        FailingNullProvider prop = FailingNullProvider.forProperty(new AccessTarget() {
            public QualifiedName getFullName() { return new QualifiedName(null, "age"); }
            public ValueType getType() { return new ValueType(int.class); }
        });
        NullValueException e = assertThrows(NullValueException.class, () -> prop.getNullValue(null));
        assertEquals("age", e.name.toString());
        assertEquals(int.class, e.type.rawClass);
    }

    @Test
    void includeAllFilterPassesEverything() {
        IncludeFilter f = IncludeFilter.INCLUDE_ALL;
        // INCLUDE_ALL accepts every kind of value and token and does not exclude a boolean.
        assertTrue(f.includeRootValue() && f.includeString("x") && f.includeInt(1) && f.includeObject(null) && f.includeToken(null));
        assertFalse(f.excludeBoolean(true));
        // Naming, indexing and starting an object all return the same filter, so nesting does not
        // change it.
        assertSame(f, f.withName("a").withIndex(2).filterStartObject());
        assertEquals("TokenFilter.INCLUDE_ALL", f.toString());
    }

    @Test
    void nestedReadContextsOfArraysAndObjects() {
        NestedReadContext root = NestedReadContext.wrap(null);
        NestedReadContext array = root.createChildArrayContext();
        NestedReadContext object = array.createChildObjectContext();
        // An array context has mode 1 and an object context mode 2, and each child points to the
        // context that created it.
        assertEquals(1, array.mode);
        assertEquals(2, object.mode);
        assertEquals(0, root.index);
        assertSame(array, object.getParent());
        object.setName("name");
        object.setValue(5);
        // Wrapping an existing context reports the same name, value and parent; its error context
        // is ErrorContext.NONE.
        NestedReadContext copy = NestedReadContext.wrap(object);
        assertEquals("name", copy.getName());
        assertEquals(5, copy.getValue());
        assertSame(array, copy.getParent());
        assertSame(ErrorContext.NONE, copy.errorContext);
    }
}
