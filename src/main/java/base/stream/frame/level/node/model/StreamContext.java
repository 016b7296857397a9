/*
 * Records one nesting level of a JSON stream as a mode and an entry index. Subclasses supply the
 * parent link, the current name and a value slot.
 */
package base.stream.frame.level.node.model;

/** One level of nesting in a JSON stream: mode 0 root, 1 array, 2 object, and the entry index. */
public abstract class StreamContext {
    public int mode;
    public int index;

    /**
     * Copies only the mode and the index; the name, value and parent come from the subclass.
     */
    public StreamContext(StreamContext src) {
        mode = src.mode;
        index = src.index;
    }

    public StreamContext(int mode, int index) {
        this.mode = mode;
        this.index = index;
    }

    public abstract StreamContext getParent();

    public abstract String getName();

    public abstract Object getValue();

    public abstract void setValue(Object value);

    /**
     * True only when the subclass reports a non-null name.
     */
    public boolean hasName() {
        return getName() != null;
    }
}
