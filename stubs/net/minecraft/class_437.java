// Stand-in for Minecraft's Screen: input and drawing are handed to the overridable methods, as in the game.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** getTitle */
    public class_2561 method_25440() {
        return field_22785;
    }

    /** init(client, width, height): Fabric's events of the screen start afresh, and AFTER_INIT follows */
    public final void method_25423(class_310 client, int width, int height) {
        ScreenEvents.initScreen(this);
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    /** init */
    protected void method_25426() {
    }

    /** resize */
    public void method_25410(class_310 client, int width, int height) {
        method_25423(client, width, height);
    }

    /** onDisplayed: the screen becomes the open one */
    protected void method_49589() {
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** tick */
    public void method_25393() {
    }

    /** removed */
    public void method_25432() {
    }

    /** mouseClicked */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // This is always false because this stub holds no child elements. The game's Screen hands
        // the click to the element under the mouse.
        return false;
    }

    /** mouseMoved */
    public void method_16014(double mouseX, double mouseY) {
    }

    /** mouseReleased */
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    /** mouseDragged */
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    /** mouseScrolled */
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
        return false;
    }

    /** keyPressed: Escape closes the screen when it allows it */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        // Other keys are never passed on here. The game's Screen also moves focus with Tab and the
        // arrow keys, and hands keys to the focused element.
        return false;
    }

    /** keyReleased */
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** charTyped */
    public boolean method_25400(char chr, int modifiers) {
        // This is always false, so the chat screen always takes the character. The game's Screen
        // passes the character to its focused element first.
        return false;
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    /** close */
    public void method_25419() {
        field_22787.method_1507(null);
    }
}
