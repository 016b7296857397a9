// Stand-in for Minecraft's RenderSystem: no GPU state to set.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    /**
     * Every method here has an empty body, while Minecraft's RenderSystem sets the matching OpenGL
     * state.
     */
    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void setShader(net.minecraft.class_10142 shader) {
    }
}
