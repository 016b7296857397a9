/*
 * Extension helpers for key bindings: they read a binding's current key through Fabric's
 * KeyBindingHelper, turn that key into a display string, and hand press handlers to KeyCallbacks.
 */
package keys.client.binding.support.extensions.common.util

import input.client.binding.support.callbacks.press.KeyCallbacks
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_1074
import net.minecraft.class_304
import net.minecraft.class_3675
import org.lwjgl.glfw.GLFW
import unnamed.Marker

// A key without a binding is reported as a keysym with code -1.
@Marker
fun class_3675.class_306.isUnbound(): Boolean = this.method_1442() === class_3675.class_307.field_1668 && this.method_1444() == GLFW.GLFW_KEY_UNKNOWN

/**
 * Looks the key up again on every read, so a key the player has rebound shows at once.
 */
@get:Marker
val class_304.boundKey: class_3675.class_306
    get() = KeyBindingHelper.getBoundKeyOf(this)

@Marker
fun class_3675.class_306.translatedName(): String {
    return class_1074.method_4662(this.method_1441())
}

@Marker
fun class_304.onPressed(handler: () -> Unit) {
    KeyCallbacks.register(this, handler)
}

/**
 * Combines boundKey with translatedName, so it always names the key currently bound.
 */
@Marker
fun class_304.boundKeyName(): String {
    return this.boundKey.translatedName()
}
