package annotations.meta.naming.types.labels.runtime.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import unnamed.Marker;

/**
 * Annotation that can be used to denote a logical name of a type,
 * separate from the name of the class itself.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Label
{
    /**
     * Logical name associated with annotated type.
     */
    @Marker
    public String value();
}
