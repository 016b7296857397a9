/*
 * Declares each HUD widget as a property delegated to LayoutWidget. The widgets, a reset button
 * and the boss overlay's own entries are added to the settings menu. Once the module is
 * initialized, client packets and tick events are routed to the displays that use them. Level
 * packets refresh PlayerData and then the progress display, combo packets become posted events,
 * and hourly quest packets go to the quest display.
 */
package hud.module

import app.math.Vec3
import app.client.features.overlay.info.tps.TpsTracker
import app.feature.Module
import app.settings.menu.SettingsMenu
import app.hud.map.MapHudElement
import blockstats.breaking.timer.BlockBreakTimer
import boss.timer.feature.main.BossTimerFeature
import client.net.protocol.packets.play.Combo
import client.network.payload.ClientNetworking
import combos.client.event.combo.ComboUpdateEvent
import cooldowns.tracking.timers.state.storage.store.Timers
import cysavan.items.tools.mining.blocks.counter.MinedBlocksStat
import dordaLio.sLadkiYp3Rs1K0V1ySok.sLAdKIyPers1Koviys0k.SLadkIyp3rS1k0V1ySok.BarrelHud
import events.core.bus.dispatch.system.impl.registry.post
import features.hud.progress.display.ProgressFeature
import hud.client.feature.worm.nearby.NearbyHud
import hud.overlay.timers.recent.entries.display.RecentEntriesHud
import levels.network.packets.game.progress.info.LevelInfo
import menu.panels.stats.rows.view.StatsMenuPanel
import minonor.feature.screen.menu.overlay.BossMenuOverlay
import mod.client.render.node.style.style
import mod.feature.stats.display.GoldPickaxeStat
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import overlay.widget.item.display.PaperItem
import playerdata.state.storage.PlayerData
import protocol.packets.quest.hourly.messages.data.HourlyQuests
import selvolin.client.features.quests.hourly.screen.display.QuestDisplay
import zentetia.gui.widget.LayoutWidget

/**
 * The HUD counters and stats: each is a widget of this group, shown while enabled and placed in the widget
 * editor. Started with the other modules, it joins them to what feeds them: packets, ticks and screens.
 */
object HudModule : Module("HUD", "hud") {
    /**
     * Only barrels and worms pass a flag and two vectors here; the other widgets use
     * LayoutWidget's defaults for those.
     */
    val barrels by LayoutWidget(BarrelHud, "Бочки рядом", true, Vec3(1.0, 0.0, 0.0), Vec3(1.0, 0.0, 0.0))
    val worms by LayoutWidget(NearbyHud, "Черви рядом", true, Vec3(1.0, 0.06, 0.0), Vec3(1.0, 0.0, 0.0))
    val progress by LayoutWidget(ProgressFeature, "Прогресс уровня")
    val minedBlocks by LayoutWidget(MinedBlocksStat, "Добыто блоков")
    val dailyBlocks by LayoutWidget(GoldPickaxeStat, "Блоки за 24 часа")
    val breaks by LayoutWidget(BlockBreakTimer, "Блоки за секунду")
    val abilityTimers by LayoutWidget(RecentEntriesHud, "Таймеры способностей")
    val paper by LayoutWidget(PaperItem, "Бумага")
    val pets by LayoutWidget(StatsMenuPanel, "Питомцы")
    val map by LayoutWidget(MapHudElement, "Карта данжа")
    val quests by LayoutWidget(QuestDisplay.display, "Часовые задания")

    override fun SettingsMenu.provideSetting() {
        // Passes the property references themselves to widget, not their current values, one for
        // each declared widget.
        listOf(::barrels, ::worms, ::progress, ::minedBlocks, ::dailyBlocks, ::breaks, ::abilityTimers, ::paper, ::pets, ::map, ::quests).forEach { widget(it) }
        // The button calls MinedBlocksStat.resetStart when it is pressed.
        addButton("Добыто блоков", "Считать добытые блоки заново", "Сбросить") { MinedBlocksStat.resetStart() }
        // Runs BossMenuOverlay's provideSetting extension on this same menu, so its entries are
        // added after the widgets and the button.
        with(BossMenuOverlay) { provideSetting() }
    }

    override fun initialize() {
        val network = ClientNetworking.client
        network.handle<LevelInfo> {
            // PlayerData receives the packet before ProgressFeature.updateStatus runs.
            PlayerData.update(it)
            ProgressFeature.updateStatus()
        }
        network.handle<Combo> { ComboUpdateEvent(it).post() }
        network.handle<HourlyQuests> { QuestDisplay.display.show(it) }
        // Timers hooks into the same client networking object as the handlers above.
        Timers.attach(network)
        BossMenuOverlay.registerScreenFilter(BossTimerFeature)
        PlayerData.stats
        // TPS tracking advances at the end of every client tick, whether or not any widget is
        // shown.
        ClientTickEvents.END_CLIENT_TICK.register { TpsTracker.updateTps() }
        // The mined blocks count is refreshed by a tick handler set through MinedBlocksStat's
        // style.
        MinedBlocksStat.style { tick { updateCount() } }
    }
}
