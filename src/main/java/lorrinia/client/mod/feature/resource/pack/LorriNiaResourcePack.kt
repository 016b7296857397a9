/*
 * Registers the mod's resources as a resource pack. At initialization the mod registry is set up
 * and a handler is subscribed to the pack registration event. Each time that event fires, a pack
 * is registered under the id "evo-plus" with a factory that builds it from a name. The factory
 * reads from the source tree in development and from the root path otherwise.
 */
package lorrinia.client.mod.feature.resource.pack

import net.minecraft.class_3258
import net.minecraft.class_3259
import net.minecraft.class_3262
import net.minecraft.class_9224

import mainmod.common.core.mod.fabric.entry.GsonModInitializer

import events.core.bus.dispatch.system.impl.registry.EventBus

import soldatro.packs.register.client.ResourcePackRegisterEvent

import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

import lorrinia.core.registry.module.init.ModRegistry

object LorriNiaResourcePack {
    private fun resourcePack(name: class_9224): class_3262 {
        val basePath = BackgroundExecutors.Metadata.rootPath()

        val devMode = BackgroundExecutors.isDevelopment()

        // In development the resources are read straight from the source tree
        val packProvider = if (devMode) {
            // The relative path climbs three directories from the root path before entering
            // resources/main, so it only works where the root sits that deep below the source
            // tree.
            class_3259(name, basePath.resolve("../../../resources/main"))
        } else {
            class_3258(name, class_3258.class_8616(basePath.toFile()), "")
        }

        println("Loading evo-plus resource: $packProvider")
        return packProvider
    }

    /**
     * The pack is not built here; resourcePack runs only when the event calls the lambda with a
     * name.
     */
    fun registerLorriNia(event: ResourcePackRegisterEvent) {
        event.registerPack(
            "evo-plus",
            "LorriNia",
            "Ресурсы мода"
        ) { name: class_9224 ->
            resourcePack(name)
        }
    }

    fun onInitialize(modInitializer: GsonModInitializer) {
        // The registry is initialized before subscribing, so it is ready before the handler can be
        // called.
        ModRegistry.initialize()

        // Registration waits for each ResourcePackRegisterEvent, subscribed at priority 0 and not
        // async; the handler receives the event to register into.
        EventBus.subscribe(ResourcePackRegisterEvent::class, 0, false) { registerLorriNia(it) }
    }
}
