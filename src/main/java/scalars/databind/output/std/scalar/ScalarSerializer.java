/*
 * A base for serializers of single scalar values. It supplies a default optional string schema, a
 * factory for schema nodes, and a helper that forwards integral number formats to the visitor.
 */
package scalars.databind.output.std.scalar;

import java.lang.reflect.Type;

import generators.core.json.write.spec.ConstructionSpec;
import moduleapi.resolve.types.TypeResolver;
import providers.databind.output.provider.SerializerProvider;
import schemas.databind.json.node.tree.model.schema.SchemaNode;
import schematypes.databind.json.format.types.SchemaTypes;
import serialapi.core.spi.types.Serializer;
import targets.access.model.core.api.types.base.AccessTarget;
import visiting.api.format.json.visitable.FormatVisitable;

/** Serializer of a value written as one JSON scalar; its schema is a string unless overridden. */
public abstract class ScalarSerializer<T> extends Serializer<T> implements FormatVisitable {
    public ScalarSerializer(Class<T> type, boolean dummy) {
        super(type);
    }

    @Override
    public void acceptJsonFormatVisitor(TypeResolver visitor, AccessTarget typeHint) {
    }

    public SchemaNode getSchema(SerializerProvider provider, Type typeHint) {
        // The default schema prints as {"type":"string"} with no required flag, because optional
        // is true.
        return createSchemaNode("string", true);
    }

    public SchemaNode createSchemaNode(String type, boolean optional) {
        return new SchemaNode(type, optional);
    }

    public void visitIntegralFormat(TypeResolver visitor, AccessTarget typeHint, SchemaTypes.NumberType numberType) {
        // Forwards the type hint and the number width unchanged.
        visitor.visitIntegral(typeHint, numberType);
    }
}
