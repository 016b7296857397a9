// Stand-in for Fabric API's world render context: what a world render callback draws with.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/**
 * Has only three of the accessors of Fabric API's WorldRenderContext.
 */
public record WorldRenderContext(class_4587 matrixStack, class_4597 consumers, class_4184 camera) {
}
