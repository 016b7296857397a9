/*
 * Runs the non-module features' setup from the initializer, one after another: the share manager,
 * the shared settings for every module in ModuleManager, the resource pack, and finally the update
 * notifier.
 */
package clientfeatures.common.core.mod.client.feature.impl

import lorrinia.client.mod.feature.resource.pack.LorriNiaResourcePack
import mainmod.common.core.mod.fabric.entry.GsonModInitializer
import mod.features.share.SettingShares
import mod.features.share.ShareManager
import mod.update.version.UpdateNotifier
import modulemanager.common.core.mod.module.impl.manager.ModuleManager

/** The client's features that are not modules: sharing, the built-in resource pack and sounds, the update check. */
object ClientFeatures {
    fun register(initializer: GsonModInitializer) {
        ShareManager.initialize(initializer)
        SettingShares.register(ModuleManager.modules)
        LorriNiaResourcePack.onInitialize(initializer)
        UpdateNotifier.start()
    }
}
