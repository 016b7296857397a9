package lorrinia.screen

/** An open screen's overlay tree, as the screen features write it. */
typealias ScreenContext = overlay.client.gui.screen.root.hook.listener.ScreenListener
