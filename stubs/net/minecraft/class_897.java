// Stand-in for Minecraft's EntityRenderer: each frame it is asked for each player's name label (the name itself
// is not drawn by the stand-in; mixins inject here).
package net.minecraft;

public class class_897 {
    /** dispatcher */
    protected final class_898 field_4676 = new class_898();

    /** renderLabelIfPresent(state, text, matrices, vertexConsumers, light) */
    protected void method_3926(class_10017 state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    /** As the world renderer: each other player's label, with the matrices at the player (the camera at the origin). */
    public static void renderLabels(class_310 client) {
        if (client.field_1687 == null) return;
        class_897 renderer = new class_897();
        client.field_1687.entities().forEach((id, entity) -> {
            if (!(entity instanceof class_742) || entity == client.field_1724) return;
            class_10055 state = new class_10055();
            state.field_53528 = id;
            state.field_53338 = new class_243(0.0, 1.8, 0.0);
            class_4587 matrices = new class_4587();
            matrices.method_22904(entity.method_23317(), entity.method_23318(), entity.method_23321());
            // Every label reads "Player". The game passes each player's own display name.
            renderer.method_3926(state, class_2561.method_30163("Player"), matrices, new class_4597.class_4598(), 0);
        });
    }
}
