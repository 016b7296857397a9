/*
 * A runtime-retained meta-annotation that marks configuration options on annotation types, fields,
 * methods and parameters; enabled defaults to true, and key and description have defaults.
 */
package configoption.core.api.annotation.config.option.declaration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import metaannotation.core.annotation.Meta;

import unnamed.Marker;

@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.METHOD,
    ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Meta
public @interface ConfigOption {
  @Marker
  boolean enabled() default true;

  @Marker
  String key() default "";

  @Marker
  String description() default "";
}
