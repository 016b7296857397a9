/*
 * Registers the developer tools with the mod initializer; the only tool registered is the debug
 * menu, which receives the initializer.
 */
package devtools.common.core.mod.dev.tools

import debug.menu.settings.render.outline.options.DebugMenu
import mainmod.common.core.mod.fabric.entry.GsonModInitializer

/** The developer tools, registered in dev mode only: the debug menu and its key. */
object DevTools {
    fun register(initializer: GsonModInitializer) {
        DebugMenu.register(initializer)
    }
}
