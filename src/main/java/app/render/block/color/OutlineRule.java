/*
 * Two checks on a block state and its block entity: whether the rule applies, and which outline
 * color it gives.
 */
package app.render.block.color;

import app.color2.Color;

import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.NotNull;

import unnamed.Marker;

/**
 * Callers pass non-null state and block entity, and colorOf must never return null.
 */
public interface OutlineRule {
   @Marker
   boolean accepts(@NotNull class_2680 state, @NotNull class_2586 blockEntity);

   @Marker
   @NotNull
   Color colorOf(@NotNull class_2680 state, @NotNull class_2586 blockEntity);
}
