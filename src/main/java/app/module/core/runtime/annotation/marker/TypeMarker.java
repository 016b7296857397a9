package app.module.core.runtime.annotation.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.meta.annotation.MetaAnnotation;

/**
 * Marker applied to other annotation types; kept at runtime so it can be read reflectively.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@MetaAnnotation
public @interface TypeMarker {
}
