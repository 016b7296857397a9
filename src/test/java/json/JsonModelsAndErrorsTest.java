/*
 * Checks the model and error classes around JSON binding by building them directly and testing
 * values, identity and thrown exceptions. The with-methods on types return the same instance when
 * nothing changes and a new one otherwise. Tree nodes compare by content, and pointers resolve
 * from a root node. Exceptions keep the context, source location, target and cause they were
 * given.
 */
package json;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.Version;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.util.AbstractMap;
import java.util.HashMap;
import org.junit.jupiter.api.Test;

import accesserror.core.exception.AccessViolationException;
import annotationcontext.state.model.core.api.immutable.Context;
import arraynode.tree.array.ArrayNode;
import basetype.types.core.SimpleType;
import config.binding.metadata.inject.reference.annotations.NamedReference;
import configoption.core.api.annotation.config.option.declaration.ConfigOption;
import dalraria.processing.meta.walker.core.impl.support.AnnotationWalker;
import errors.core.model.context.api.data.base.ErrorContext;
import errors.instantiation.model.runtime.support.exceptions.InstantiatorException;
import generation.core.json.io.output.JsonGenerator;
import mapping.types.model.impl.container.collection.map.MapType;
import meta.annotation.support.markers.AnnotationMarker;
import metaannotation.core.annotation.Meta;
import modules.json.core.JacksonCoreModule;
import nodefactory.tree.factory.StdNodeFactory;
import nodefactory.tree.factory.ValueNode;
import objectnodes.core.json.tree.model.container.impl.ObjectNode;
import payloads.request.model.runtime.data.TargetPayload;
import providers.databind.output.provider.SerializerProvider;
import references.core.json.tree.pointer.model.Reference;
import resolving.core.tree.pointer.api.TreeResolver;
import serialization.core.api.error.mapping.exception.SerializationException;
import session.core.api.context.runtime.state.session.Session;
import source.reference.input.origin.content.SourceReference;
import tokenerror.api.core.exception.InvalidTokenException;
import treemodel.core.nodes.NullNode;

class JsonModelsAndErrorsTest {
    @Test
    void mapTypeWithKeyAndValueTypes() {
        SimpleType key = new SimpleType(String.class);
        SimpleType value = new SimpleType(Integer.class);
        MapType map = MapType.construct(HashMap.class, key, value);
        // toString shows the raw class followed by the key and value types joined by ->; the super
        // class is AbstractMap, which HashMap extends.
        assertEquals("[map type; class java.util.HashMap, [simple type, class java.lang.String] -> [simple type, class java.lang.Integer]]", map.toString());
        assertEquals(AbstractMap.class, map.superClass.rawClass);
        // withKeyType returns the same instance when the key type is unchanged and a copy with the
        // new key type otherwise.
        assertSame(map, map.withKeyType(key));
        assertSame(value, map.withKeyType(value).keyType);
        MapType fixed = map.withStaticTyping();
        // withStaticTyping marks the map and both its key and value types static.
        assertTrue(fixed.asStatic && fixed.keyType.asStatic && fixed.valueType.asStatic);
        // The content type handler is set on the value type.
        assertEquals("h", ((MapType) map.withContentTypeHandler("h")).valueType.typeHandler);
        // A simple type has no content type, so giving it one throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> key.withContentType(value));
    }

    /**
     * The field exists only to carry these two annotations for the walker test.
     */
    @NamedReference("r")
    @ConfigOption(key = "k")
    static int annotated;

    @Test
    void annotationsAreCollectedWithTheirMetaAnnotations() throws Exception {
        Annotation[] annotations = JsonModelsAndErrorsTest.class.getDeclaredField("annotated").getAnnotations();
        // The walker is given a predicate that matches NamedReference. The context then holds
        // NamedReference, ConfigOption and AnnotationMarker, which is not on the field and so was
        // reached through another annotation, while Meta and Retention are left out.
        Context c = new AnnotationWalker(a -> a instanceof NamedReference).processNewContext(annotations);
        assertTrue(c.annotations.keySet().containsAll(java.util.List.of(NamedReference.class, ConfigOption.class, AnnotationMarker.class)));
        assertFalse(c.annotations.containsKey(Meta.class) || c.annotations.containsKey(Retention.class));
    }

    @Test
    void nullNodeAndNodeFactory() {
        StdNodeFactory f = new StdNodeFactory(new Session());
        assertSame(NullNode.instance, f.nullNode());
        // A null boxed int gives the shared null node rather than a value node.
        assertSame(NullNode.instance, f.ofBoxedInt(null));
        assertEquals(new ValueNode(3), f.ofInt(3));
        // Takes 2 bytes from offset 1 of {1, 2, 3, 4}, giving {2, 3}. The node compares by byte
        // content, so both equals and hashCode match a node built from that array.
        assertEquals(new ValueNode(new byte[] {2, 3}), f.ofBinary(new byte[] {1, 2, 3, 4}, 1, 2));
        assertEquals(new ValueNode(new byte[] {2, 3}).hashCode(), f.ofBinary(new byte[] {1, 2, 3, 4}, 1, 2).hashCode());
        NullNode n = new NullNode();
        // A new NullNode equals the shared instance, so null nodes compare equal without being the
        // same object.
        assertEquals(NullNode.instance, n);
        assertEquals("null", n.asText());
        assertEquals(JsonToken.VALUE_NULL, n.asToken());
        JsonGenerator gen = new JsonGenerator();
        n.serialize(gen, new SerializerProvider());
        assertEquals("null", gen.toString());
        // A null node is not an object node, so requireObjectNode throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, n::requireObjectNode);
    }

    @Test
    void pointerIsResolvedAgainstTheRoot() throws Exception {
        StdNodeFactory f = new StdNodeFactory(null);
        ObjectNode root = new ObjectNode();
        ArrayNode array = f.arrayNode();
        array.elements.add(f.ofString("x"));
        root.fields.put("a", array);
        TreeResolver r = new TreeResolver(root);
        // /a/0 steps into field a and then index 0 of its array.
        assertEquals(new ValueNode("x"), r.resolveChecked(new Reference("/a/0")));
        // The empty reference resolves to the root itself.
        assertSame(root, r.resolve(new Reference("")));
        // Index 1 is past the end of the one-element array, so resolve throws a
        // SerializationException.
        assertThrows(SerializationException.class, () -> r.resolve(new Reference("/a/1")));
        // A reference without a leading slash is rejected when it is constructed.
        assertThrows(IllegalArgumentException.class, () -> new Reference("a"));
    }

    @Test
    void coreReportsItsVersion() {
        Version v = new JacksonCoreModule().version();
        // toFullString joins group, artifact and version with slashes; replacing them with colons
        // gives colon-separated coordinates.
        assertEquals("com.fasterxml.jackson.core:jackson-core:2.14.2", v.toFullString().replace("/", ":"));
    }

    @Test
    void exceptionsCarryMessageContextAndLocation() {
        instancecontext.api.core.reflect.context.Context ctxt = new instancecontext.api.core.reflect.context.Context();
        ErrorContext at = new ErrorContext(SourceReference.of("in.json"), 3, 7);
        InstantiatorException e = new InstantiatorException(ctxt, "bad", at, new IOException("x"));
        assertSame(ctxt, e.context);
        // The message is "bad" followed by a new line and the source, line and column.
        assertEquals("bad\n at [Source: in.json; line: 3, column: 7]", e.getMessage());
        assertEquals("x", e.getCause().getMessage());
        TargetPayload target = new TargetPayload();
        // Both setters return the exception itself, so they chain.
        assertSame(e, e.setAccessTarget(target).setContext(null));
        assertSame(target, e.accessTarget);
        InvalidTokenException t = new InvalidTokenException(ctxt, JsonToken.START_ARRAY, "tok");
        assertEquals(JsonToken.START_ARRAY, t.getToken());
        assertSame(ctxt, t.context);
        // createWithCause keeps the message and the cause it is given, and create with a null
        // target leaves getTarget null.
        AccessViolationException v = AccessViolationException.createWithCause(null, "denied", null, e);
        assertEquals("denied", v.getMessage());
        assertSame(e, v.getCause());
        assertNull(AccessViolationException.create(null, "denied", null).getTarget());
    }
}
