/*
 * Both create and register end in createKeyBindingOfType, so each call builds and registers a new
 * binding. Keep the returned class_304 to read its state, because nothing here stores it.
 */
package keybindings.core.api.impl.base.common

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_3675

/** Creates the mod's key bindings, under "key.evo-plus.NAME" in the mod's category, and registers them with Fabric. */
object KeyBindings {
    /**
     * The name only fills in the translation key, and keyCode is the default key for the given
     * input type.
     */
    fun createKeyBindingOfType(name: String, type: class_3675.class_307, keyCode: Int): class_304 =
        KeyBindingHelper.registerKeyBinding(class_304("key.evo-plus.$name", type, keyCode, "key.categories.evo-plus"))

    /** A keyboard binding with the GLFW key code as its default key. */
    fun create(name: String, keyCode: Int) = createKeyBindingOfType(name, class_3675.class_307.field_1668, keyCode)

    fun register(name: String, keyCode: Int) = create(name, keyCode)
}
