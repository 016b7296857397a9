// Stand-in for Minecraft's EntityRenderDispatcher: the camera turns no way, so labels face along the view; each
// entity that it renders on a frame prints as "entity: ID X Y Z".
package net.minecraft;

import host.GameHost;
import org.joml.Quaternionf;

public class class_898 {
    /** shouldRender(entity, frustum, cameraX, cameraY, cameraZ): the stand-in's frustum takes in the whole world */
    public boolean method_3950(class_1297 entity, class_4604 frustum, double x, double y, double z) {
        // This is always true. The game skips entities outside the frustum or beyond render
        // distance.
        return true;
    }

    /** As the world renderer: each entity of the world that passes the culling check, the camera at the origin. */
    public static void renderEntities(class_310 client) {
        if (client.field_1687 == null) return;
        class_898 dispatcher = new class_898();
        class_4604 frustum = new class_4604();
        client.field_1687.entities().forEach((id, entity) -> {
            if (dispatcher.method_3950(entity, frustum, 0.0, 0.0, 0.0)) GameHost.out("entity: " + id + " " + entity.method_23317() + " " + entity.method_23318() + " " + entity.method_23321());
        });
    }

    /** getRotation: the camera's rotation, which labels take to face it */
    public Quaternionf method_24197() {
        return new Quaternionf();
    }
}
