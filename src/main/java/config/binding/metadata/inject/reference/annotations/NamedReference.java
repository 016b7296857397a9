package config.binding.metadata.inject.reference.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.annotation.support.markers.AnnotationMarker;

import unnamed.Marker;

/**
 * Names a reference on a field, a method or an annotation type.
 */
@Target({ ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface NamedReference {
    /**
     * The name of this reference.
     */
    @Marker
    String value() default "defaultReference";
}
