package inclusion.meta.annotation.types.info;

/** How a type id is included with a value, and what kind of id it is. */
public interface TypeInclusion {
    /** Where the type id goes. */
    enum As { PROPERTY, EXISTING_PROPERTY, WRAPPER_OBJECT }

    /** What the type id is made of; NONE writes no id. */
    enum Id { NONE, CLASS, NAME }
}
