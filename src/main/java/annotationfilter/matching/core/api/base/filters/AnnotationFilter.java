/*
 * A one-method test on a single annotation, usable as a lambda.
 */
package annotationfilter.matching.core.api.base.filters;

import java.lang.annotation.Annotation;

/** Chooses the annotations whose own annotations are collected too. */
public interface AnnotationFilter {
    boolean matches(Annotation annotation);
}
