package screens.manager.access.proxy

import screenstate.handle.view.display.active.result.ManagedScreen

import screenstack.control.navigation.manager.service.registry.ScreenManager

import unnamed.Marker

/**
 * Closes the active screen.
 */
@Marker fun closeActiveScreen() = ScreenManager.closeActive()

/**
 * Passes the block to the screen manager and returns its result.
 */
@Marker fun openScreen(block: ManagedScreen.() -> Unit) = with(ScreenManager) {
    // The block is not run here; it is handed to createScreen unchanged, and that call's result is
    // returned.
    createScreen(block)
}
