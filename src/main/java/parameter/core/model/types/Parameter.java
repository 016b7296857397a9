/*
 * Wraps a reflection parameter in a public final field that callers such as Namer read directly.
 */
package parameter.core.model.types;

/**
 * A parameter of a reflected method or constructor.
 */
public final class Parameter {
    public final java.lang.reflect.Parameter parameter;

    public Parameter(java.lang.reflect.Parameter parameter) {
        this.parameter = parameter;
    }
}
