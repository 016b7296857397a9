// Stand-in for Minecraft's EntityRenderDispatcher: the camera turns no way, so labels face along the view.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
    /** getRotation: the camera's rotation, which labels take to face it */
    public Quaternionf method_24197() {
        return new Quaternionf();
    }
}
