/*
 * Defines a developer module with two boolean switches and a debug layout widget. Handlers
 * registered in onEnable read the switches on every event, cancelling EntityCullingState events
 * and server resource pack events, while provideSetting exposes all three in the settings menu.
 */
package client.feature.module.impl.dev

import addon.modules.debug.DebugInfoModule

import valuedata.core.setting.value.data.layout.model.ValueData as WidgetValue

import melberex.client.render.world.entity.state.EntityCullingState

import zentetia.gui.widget.LayoutWidget

import events.core.bus.dispatch.system.impl.registry.EventBus

import client.event.network.resource.pack.ResourcePackEvent

import slAdk1yPERS1k0v1ysok.SLadkiyPeRsiKOviYs0K.SlaDKiyp3RS1k0v1ySOk.slADK1yPERSik0v1ySOk.sladK1YPerSiK0v1ySOk.sLADk1YPerSiKov1YsoK.slaDKIyP3RS1KOV1yS0k.BooleanBranch

import app.settings.menu.SettingsMenu

import app.feature.Module

object DevSettings : Module("§eРазработка", "dev") {
    val resourcePackLoading by BooleanBranch(false)

    val noRender by BooleanBranch(false)

    val debug: WidgetValue by LayoutWidget(DebugInfoModule, "Дебаг")

    override fun onEnable() {
        // Cancels each EntityCullingState event only while noRender is on. The flag is read per
        // event, so toggling it applies without re-enabling the module.
        EventBus.register(EntityCullingState::class, 0, false) {
            if (noRender)
                cancel()
        }

        // Refuses the server resource pack unless loading is enabled
        EventBus.register(ResourcePackEvent::class, 0, false) {
            // Because the switch defaults to false, packs are refused until the user turns loading
            // on.
            if (!resourcePackLoading) {
                cancel()
                isCancelled = true
            }
        }
    }

    override fun SettingsMenu.provideSetting() {
        // The debug widget is added first, ahead of the two switch groups.
        addWidgetProperty(::debug)
        group("Загрузка РП", "Загружать ресурс-пак с сервера", ::resourcePackLoading)
        group("No render", "", ::noRender)
    }
}
