package clienthooks.client.hooks

import animator.client.animation.AnimationManager
import lorrinia.client.mod.feature.resource.pack.LorriNiaResourcePack
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.features.share.SettingShares
import mod.features.share.ShareManager
import mod.update.version.UpdateNotifier
import modulemanager.common.core.mod.module.impl.manager.ModuleManager
import mod.client.render.node.event.ClientInitEvent
import overlay.client.gui.screen.root.hook.listener.ScreenListener

/** Turns the game's client callbacks into the mod's events; the entry class registers it once. */
object ClientHooks {
    fun register(initializer: GsonModInitializer) {
        AnimationManager.startThread(ClientInitEvent())
        ScreenListener.init(initializer)
        ShareManager.initialize(initializer)
        SettingShares.register(ModuleManager.modules)
        LorriNiaResourcePack.onInitialize(initializer)
        UpdateNotifier.start()
    }
}
