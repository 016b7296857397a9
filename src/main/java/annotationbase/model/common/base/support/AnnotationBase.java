/*
 * Abstract base for an annotated element seen within a Context. Subclasses find the annotations
 * declared on it or inherited by it, give its name and Registry, and handle a Request2 into a
 * Sink.
 */
package annotationbase.model.common.base.support;

import java.lang.annotation.Annotation;

import instancecontext.api.core.reflect.context.Context;
import processing.errors.model.json.exceptions.support.JsonProcessingException;
import registry.core.model.Registry;
import requests.model.v2.Request2;
import sinks.output.api.support.Sink;

/** An annotated element in its context: lookups of its own and inherited annotations. */
public abstract class AnnotationBase {
    public final Context context;

    public AnnotationBase(Context context) {
        this.context = context;
    }

    /**
     * Only the reference is copied, so both objects share one Context.
     */
    public AnnotationBase(AnnotationBase src) {
        this.context = src.context;
    }

    public abstract Registry getRegistry();

    public abstract Annotation findDeclared(Class aCls);

    public abstract Annotation findInherited(Class aCls);

    public abstract String getName();

    public abstract void handle(Request2 request, Sink sink) throws JsonProcessingException;
}
