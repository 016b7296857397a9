/*
 * An immutable map from annotation type to one annotation instance, in insertion order.
 * withAnnotation copies the map and returns a new Context, so existing contexts, the shared empty
 * one included, never change.
 */
package annotationcontext.state.model.core.api.immutable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable set of collected annotations, one per annotation type. */
public final class Context {
    private static final Context EMPTY = new Context(new LinkedHashMap<>());

    public final Map<Class<? extends Annotation>, Annotation> annotations;

    private Context(Map<Class<? extends Annotation>, Annotation> annotations) {
        // Wrapping the private copy means no caller holds a writable reference to it.
        this.annotations = Collections.unmodifiableMap(annotations);
    }

    public static Context empty() {
        return EMPTY;
    }

    /** A context that also holds the annotation; an earlier one of the same type is replaced. */
    public Context withAnnotation(Annotation annotation) {
        Map<Class<? extends Annotation>, Annotation> copy = new LinkedHashMap<>(annotations);
        // Keyed by annotationType(). A second annotation of a type already present replaces the
        // first and keeps its original position in the order.
        copy.put(annotation.annotationType(), annotation);
        return new Context(copy);
    }

    public boolean hasAnnotation(Annotation annotation) {
        // Only the type is compared: a context holding one instance reports true for another
        // instance of the same type with different values.
        return annotations.containsKey(annotation.annotationType());
    }
}
