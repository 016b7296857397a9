package references.core.json.tree.pointer.model;

import com.fasterxml.jackson.core.JsonPointer;

/** A JSON pointer ("/a/0/b") into a tree; an empty pointer is the root. */
public class Reference {
    /**
     * The pointer is compiled once here, so resolvers such as TreeResolver walk its segments
     * without reparsing text.
     */
    public final JsonPointer pointer;

    /** Fails with IllegalArgumentException when the text is not a pointer. */
    public Reference(String text) {
        pointer = JsonPointer.compile(text);
    }

    @Override
    public String toString() {
        // Gives back the pointer's text form.
        return pointer.toString();
    }
}
