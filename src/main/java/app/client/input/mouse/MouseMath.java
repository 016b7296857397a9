/*
 * Converts the coordinates of a class_312 mouse object by the ratio of two window values,
 * method_4486 over method_4480 for X and method_4502 over method_4507 for Y. The window comes from
 * ClientAccess on each call, and a missing window always yields zero.
 */
package app.client.input.mouse;

import app.math.Vec3;

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess;

import net.minecraft.class_1041;
import net.minecraft.class_312;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Marker;

public final class MouseMath {
   @Marker
   public static final double scaledMouseX(@Nullable class_312 mouse) {
      class_1041 window = ClientAccess.Companion.window();
      double scaled;
      if (window != null) {
         // A null mouse contributes 0.0. For example, a coordinate of 400 with values 960 and 1920
         // gives 400 * 960 / 1920 = 200.
         scaled = (mouse != null ? mouse.method_1603() : 0.0) * window.method_4486() / window.method_4480();
      } else {
         scaled = 0.0;
      }
      return scaled;
   }

   @Marker
   public static final double scaledMouseY(@Nullable class_312 mouse) {
      class_1041 window = ClientAccess.Companion.window();
      double scaled;
      if (window != null) {
         scaled = (mouse != null ? mouse.method_1604() : 0.0) * window.method_4502() / window.method_4507();
      } else {
         scaled = 0.0;
      }
      return scaled;
   }

   @Marker
   @NotNull
   public static final Vec3 scaledMousePos(@Nullable class_312 mouse) {
      // Both mouse and window must be non-null. Otherwise the zero vector is returned, so callers
      // never receive null.
      if (mouse != null) {
         class_1041 window = ClientAccess.Companion.window();
         if (window != null) {
            return new Vec3(mouse.method_1603() * window.method_4486() / window.method_4480(),
                  mouse.method_1604() * window.method_4502() / window.method_4507(), 0.0);
         }
      }
      return Vec3.Companion.zero();
   }
}
