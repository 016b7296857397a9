// Stand-in for a handled (container) screen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;

    protected class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    /** getScreenHandler */
    public T method_17577() {
        return field_2797;
    }
}
