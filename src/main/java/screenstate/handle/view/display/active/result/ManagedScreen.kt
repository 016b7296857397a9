package screenstate.handle.view.display.active.result

/** A screen that the screen manager built and opened. */
typealias ManagedScreen = mod.client.ui.screen.overlay.blur.BlurScreen
