/*
 * Base for creator property nodes, holding eight descriptive values in public final fields.
 * Subclasses supply bind, which yields a node for a given subject, request, source and class. They
 * also supply resolve, which turns a current value into a result using a construction spec and
 * lookup steps. The copy constructor lets a subclass start from another node's values.
 */
package hierarchy.node.base.common.shape.structure.abstracts;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;
import generators.core.json.write.spec.ConstructionSpec;
import lookup.steps.path.scope.LookupContext;
import options.value.holder.Options;
import param.source.schema.input.bind.data.provider.ParamSource;
import registry.support.cache.index.impl.base.key.Key;
import requests.core.model.api.Request;
import subjects.access.api.AccessSubject;

/** A property node of a creator: where its value comes from, its key, type and options. */
public abstract class AbstractNode {
    public final ParamSource schema;
    public final Key key;
    public final AnnotatedClass type;
    public final Object wrapperName;
    public final Object typeHandler;
    public final Object annotations;
    public final Options.Value options;
    public final Object metadata;

    public AbstractNode(ParamSource schema, Key key, AnnotatedClass type, Object wrapperName, Object typeHandler,
            Object annotations, Options.Value options, Object metadata) {
        this.schema = schema;
        this.key = key;
        this.type = type;
        this.wrapperName = wrapperName;
        this.typeHandler = typeHandler;
        this.annotations = annotations;
        this.options = options;
        this.metadata = metadata;
    }

    public AbstractNode(AbstractNode src) {
        // Passes the same references, so both nodes share the objects behind each field.
        this(src.schema, src.key, src.type, src.wrapperName, src.typeHandler, src.annotations, src.options, src.metadata);
    }

    /**
     * Returns a node instead of changing this one, because every field here is final.
     */
    public abstract AbstractNode bind(AccessSubject subject, Request resource, ParamSource schema, AnnotatedClass clazz);

    public abstract Object resolve(Object currentValue, ConstructionSpec ctxt, LookupContext steps);
}
