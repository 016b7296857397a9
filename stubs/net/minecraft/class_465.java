// Stand-in for a handled (container) screen: while it is open, its handler is the player's current one.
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

    /** onDisplayed */
    @Override
    protected void method_49589() {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) player.field_7512 = field_2797;
    }

    /** removed: the player's own inventory is its open handler again */
    @Override
    public void method_25432() {
        class_746 player = class_310.method_1551().field_1724;
        if (player != null) player.field_7512 = player.field_7498;
    }
}
