/*
 * Exposes two extra Fabric events for each screen: an allow-char event whose listeners return a
 * boolean, and a resize event. It also holds the listener interfaces those events carry. of gives
 * a screen's view as this interface.
 */
package brinebex.client.screen;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

import unnamed.Marker;

public interface ExtraEventScreen {
  @Marker
  Event allowCharEvent();

  @Marker
  Event resizeEvent();

  // Screens are expected to implement this interface at runtime.
  @Marker
  static ExtraEventScreen of(class_437 screen) {
    // A screen that lacks this interface fails here with ClassCastException, and a null screen
    // comes back as null.
    return (ExtraEventScreen) screen;
  }

  @FunctionalInterface
  interface AllowTypeChar {
    @Marker
    boolean allowTypeChar(class_437 screen, int codePoint, char chr);
  }

  @FunctionalInterface
  interface Resize {
    @Marker
    void resize(class_310 client, int width, int height);
  }
}
