// Stand-in for Minecraft's RenderLayer: which texture a draw uses (the world's lines and quads take none).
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

    /** getLines */
    public static class_1921 method_23594() {
        return new class_1921(class_2960.method_60654("lines"));
    }

    /** getDebugQuads */
    public static class_1921 method_49044() {
        return new class_1921(class_2960.method_60654("quads"));
    }
}
