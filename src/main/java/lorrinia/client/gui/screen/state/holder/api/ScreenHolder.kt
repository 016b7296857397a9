package lorrinia.client.gui.screen.state.holder.api

/** `ScreenHolder.currentScreen()`: the open screen. */
typealias ScreenHolder = core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
