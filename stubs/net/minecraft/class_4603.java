// Stand-in for Minecraft's InGameOverlayRenderer: the fire overlay, drawn each frame while the player is on fire
// (printed as "overlay: fire").
package net.minecraft;

public class class_4603 {
    /** renderFireOverlay */
    private static void method_23070(class_4587 matrices, class_4597 vertexConsumers) {
        host.GameHost.out("overlay: fire");
    }

    /** As the game renderer, over the world: the fire overlay while the player is on fire. */
    public static void renderOverlays(class_310 client) {
        if (client.field_1724 != null && client.field_1724.method_5809()) method_23070(new class_4587(), new class_4597.class_4598());
    }
}
