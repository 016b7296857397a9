/*
 * A runtime parameter annotation that carries an id, together with Value, a plain holder for the
 * id read from one parameter.
 */
package binding.core.model.types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a parameter to the value known by this id.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Binding {
    String value();

    /** The binding found on a parameter. */
    final class Value {
        /**
         * Set once by the constructor.
         */
        public final String id;

        public Value(String id) {
            this.id = id;
        }
    }
}
