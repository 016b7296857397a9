/*
 * Pairs type variable names with bound types by index. Both arrays are stored as given. empty
 * always returns one shared instance that has no entries.
 */
package bindings.types.model.resolve.variables.support;

import annotated.types.model.reflect.meta.base.classes.AnnotatedClass;

/** The types bound to a class's type variables, by name. */
public class TypeVariableBindings {
    private static final TypeVariableBindings EMPTY = new TypeVariableBindings(new String[0], new AnnotatedClass[0]);

    public final String[] names;
    public final AnnotatedClass[] types;

    public TypeVariableBindings(String[] names, AnnotatedClass[] types) {
        this.names = names;
        this.types = types;
    }

    public static TypeVariableBindings empty() {
        return EMPTY;
    }

    /** Binds the two type variables of rawType, in declaration order. */
    public static TypeVariableBindings of(Class<?> rawType, AnnotatedClass first, AnnotatedClass second) {
        var vars = rawType.getTypeParameters();
        // rawType must declare at least two type parameters, or this throws
        // ArrayIndexOutOfBoundsException; any further parameters stay unbound. Example: Map gives
        // the names K and V.
        return new TypeVariableBindings(new String[] {vars[0].getName(), vars[1].getName()}, new AnnotatedClass[] {first, second});
    }
}
