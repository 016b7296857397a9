// Stand-in for Minecraft's RenderLayer: which texture a draw uses.
package net.minecraft;

public record class_1921(class_2960 texture) {
    /** getGuiTextured */
    public static class_1921 method_62277(class_2960 texture) {
        return new class_1921(texture);
    }

    /** getGuiTexturedOverlay */
    public static class_1921 method_62275(class_2960 texture) {
        return new class_1921(texture);
    }
}
