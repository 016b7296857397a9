package clienthooks.client.hooks

import animator.client.animation.AnimationManager
import lorrinia.client.mod.feature.resource.pack.LorriNiaResourcePack
import client.network.payload.ClientNetworking
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.features.share.SettingShares
import mod.features.share.ShareManager
import mod.update.version.UpdateNotifier
import modulemanager.common.core.mod.module.impl.manager.ModuleManager
import mod.client.render.node.event.ClientInitEvent
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientWorldEvents
import network.packet.game.event.GameEventPacket
import overlay.client.gui.screen.root.hook.listener.ScreenListener
import ru.lorrinia.client.event.game.state.EventChangeEvent
import ru.lorrinia.server.ServerTracker

/** Turns the game's client callbacks into the mod's events; the entry class registers it once. */
object ClientHooks {
    fun register(initializer: GsonModInitializer) {
        AnimationManager.startThread(ClientInitEvent())
        ScreenListener.init(initializer)
        ShareManager.initialize(initializer)
        SettingShares.register(ModuleManager.modules)
        LorriNiaResourcePack.onInitialize(initializer)
        UpdateNotifier.start()
        registerServerEvents()
    }

    /** Joining a world: the server of its entry, posted when it is another (ServerChangeEvent); the global event's changes. */
    fun registerServerEvents() {
        ClientWorldEvents.AFTER_CLIENT_WORLD_CHANGE.register { client, _ -> client.method_1558()?.let { ServerTracker.join(it.field_3752) } }
        ClientNetworking.client.handle<GameEventPacket> { EventChangeEvent.update(it.type) }
    }
}
