// Stand-in for a handled (container) screen: while it is open, its handler is the player's current one.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    /** focusedSlot: the slot under the mouse */
    public class_1735 field_2787;

    protected class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    /** mouseMoved: the slot under the mouse is found as it moves (the game looks each frame); slots lie in rows of nine, 18 apart, from the container's corner 8 right and 18 down of a 176 x 222 box in the middle of the screen */
    @Override
    public void method_16014(double mouseX, double mouseY) {
        // Slots are found on a fixed nine-column grid here. The game tests each slot's own x and
        // y.
        int column = (int) Math.floor((mouseX - (field_22789 - 176) / 2 - 8) / 18), row = (int) Math.floor((mouseY - (field_22790 - 222) / 2 - 18) / 18);
        int index = row * 9 + column;
        field_2787 = column >= 0 && column < 9 && row >= 0 && index < field_2797.field_7761.size() ? field_2797.field_7761.get(index) : null;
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
