/*
 * Turns JSON text into either a JsonNode or a JsonSchema through Jackson ObjectReaders bound to a
 * mapper that carries custom deserializers for both types. A shared default mapper and its two
 * readers are built once when the class loads, and the no-argument constructor reuses them. The
 * other constructor registers the deserializers on a mapper the caller supplies. Both read methods
 * reject null up front and turn any IOException from Jackson into a JsonParseException carrying
 * the input text.
 */
package reading.json.reader;

import com.fasterxml.jackson.databind.module.SimpleModule;

import schemas.api.read.reader.SchemaReader;

import nodes.json.node.JsonNode;

import schema.json.model.spec.JsonSchema;

import errors.parse.json.decode.exceptions.JsonParseException;

import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;

import com.fasterxml.jackson.databind.json.JsonMapper;

import deserialization.api.model.core.schema.json.deserializer.JsonSchemaDeserializer;

import com.fasterxml.jackson.annotation.JsonInclude;

import com.fasterxml.jackson.databind.SerializationFeature;

import nodereading.json.deserializer.JsonNodeDeserializer;

import unnamed.Marker;

public class JsonReader implements SchemaReader {
    @Marker
    public final ObjectReader schemaReader;
    @Marker
    public final ObjectReader nodeReader;
    @Marker
    public static final JsonMapper DEFAULT_MAPPER = JsonReader.createDefaultMapper();
    @Marker
    public static final ObjectReader DEFAULT_NODE_READER;
    @Marker
    public static final ObjectReader DEFAULT_SCHEMA_READER;

    @Marker
    public static JsonParseException invalidFormat(String json) {
        return new JsonParseException(String.format("The string '%s' doesn't have a valid JSON format.", json));
    }

    @Marker
    public static JsonParseException nullInputError() {
        // String.format renders the null argument as the text null inside the quotes of the
        // message.
        return JsonReader.invalidFormat(null);
    }

    @Marker
    @Override
    public JsonNode readPayload(String json) {
        if (json == null) {
            throw JsonReader.nullInputError();
        }
        try {
            // Jackson reports malformed input as an IOException subtype, so bad text lands in the
            // catch below.
            return this.nodeReader.readValue(json);
        }
        catch (IOException e) {
            throw JsonReader.invalidFormat(json);
        }
    }

    @Marker
    @Override
    public JsonSchema readHeader(String json) {
        if (json == null) {
            throw JsonReader.nullInputError();
        }
        try {
            return this.schemaReader.readValue(json);
        }
        catch (IOException e) {
            throw JsonReader.invalidFormat(json);
        }
    }

    // Registers the node and schema deserializers on the given mapper.
    @Marker
    public static void configure(JsonMapper jsonMapper) {
        SimpleModule module = new SimpleModule();
        module.addDeserializer(JsonNode.class, new JsonNodeDeserializer());
        module.addDeserializer(JsonSchema.class, new JsonSchemaDeserializer());
        jsonMapper.registerModule(module);
    }

    @Marker
    public static JsonMapper createDefaultMapper() {
        JsonMapper jsonMapper = new JsonMapper();
        // These two settings only affect writing with this mapper; the readers built from it are
        // not changed by them.
        jsonMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        jsonMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
        JsonReader.configure(jsonMapper);
        return jsonMapper;
    }

    @Marker
    public static JsonMapper getMapper() {
        return DEFAULT_MAPPER;
    }

    @Marker
    public JsonReader() {
        this.nodeReader = DEFAULT_NODE_READER;
        this.schemaReader = DEFAULT_SCHEMA_READER;
    }

    @Marker
    public JsonReader(JsonMapper jsonMapper) {
        // Registering changes the caller's mapper itself, and it must happen before readerFor so
        // that both readers pick up the custom deserializers.
        JsonReader.configure(jsonMapper);
        this.nodeReader = jsonMapper.readerFor(JsonNode.class);
        this.schemaReader = jsonMapper.readerFor(JsonSchema.class);
    }

    static {
        // Static initializers run in textual order, so DEFAULT_MAPPER is already built here;
        // moving this block above that field would leave it null.
        DEFAULT_NODE_READER = DEFAULT_MAPPER.readerFor(JsonNode.class);
        DEFAULT_SCHEMA_READER = DEFAULT_MAPPER.readerFor(JsonSchema.class);
    }
}
