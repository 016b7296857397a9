/*
 * Adds several client-side conveniences: notifications for chat finds and game events,
 * auto-sprint, an automatic /thx, the current server in the tab list, and a quick selector menu on
 * a key. provideSetting binds each toggle to a delegated property, and the event handlers in init
 * read those properties on every call, so a change in the menu applies at once. setting holds the
 * selector grid: the SelectorItemsEvent handler replaces it, and the editor button and the keybind
 * read it. lastThx is shared by the server-change and booster paths, so one cooldown covers both.
 */
package ru.lorrinia.client.feature.type.misc

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents
import settings.storage.values.io.format.json.codec.TypedJsonCodec as JsonStorage
import persistence.core.common.data.storage.value.delegate.PersistentValue
import events.core.bus.dispatch.system.impl.registry.on
import ru.lorrinia.client.event.game.state.EventChangeEvent
import network.events.server.connection.session.change.ServerChangeEvent
import app.feature.Feature
import selector.config.setting.widget.data.json.model.SelectorSetting
import keys.client.binding.support.extensions.common.util.onPressed
import keybindings.core.api.impl.base.common.KeyBindings as Keybinds
import app.math.Vec3 as Vector3
import ru.lorrinia.client.render.hud.widget.notification.Notifications
import ru.lorrinia.client.render.screen.selector.fast.view.ScreenOpener
import ru.lorrinia.client.render.screen.selector.fast.view.SelectorEditor
import selectorevents.core.event.types.selector.items.update.SelectorItemsEvent
import ru.lorrinia.client.selector.SelectorPresets
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate as BooleanSetting
import mod.client.util.game.chat.sendCommand
import screenstack.control.navigation.manager.service.registry.ScreenManager
import app.timing.tasks.scheduling.schedule
import peldetec.client.render.playerlist.PlayerListHudTextEvent as PlayerListEvent
import network.packet.game.event.GameEventPacket as GlobalEvent
import ru.lorrinia.server.ServerTracker
import app.settings.menu.SettingsMenu as SettingsBuilder
import mod.util.text.format.stripFormatting
import zentetia.gui.widget.LayoutWidget as WidgetSetting

import org.lwjgl.glfw.GLFW

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

data object MiscFeature : Feature("Общее", "misc") {

    /**
     * Minimum gap in milliseconds between two /thx commands, whichever handler triggers them.
     */
    private const val THX_COOLDOWN = 10000L
    /**
     * Delay after a server change before thanking, so the command is sent five seconds after
     * joining.
     */
    private const val THX_DELAY = 5000L

    /**
     * Epoch milliseconds of the last attempt; starting at 0 lets the first attempt pass, because
     * the current time is far above 10000.
     */
    private var lastThx = 0L

    /**
     * The selector grid is stored through a JSON codec in selector.json; the lambda supplies a
     * setting built from SelectorPresets.defaults(). Readers take setting.items at the moment they
     * open a screen.
     */
    private var setting by PersistentValue(
        SelectorSetting(emptyMap()),
        { SelectorSetting(SelectorPresets.defaults()) },
        true,
        JsonStorage<SelectorSetting>(SelectorSetting::class.java, "selector.json"),
    )

    /**
     * Anchored at the line start: only word or space characters may come before the phrase, so
     * "Player1 активировал глобальный бустер" matches but a line starting with "[" does not.
     */
    private val boosterRegex = Regex("""^[\w\s]+ активировал глобальный бустер""")

    private val notificationWidget by WidgetSetting(Notifications, "Уведомления", true, Vector3.zero(), Vector3.zero())
    /**
     * Each notify flag gates one branch of notify(); eventNotify gates the EventChangeEvent
     * handler instead.
     */
    private val caseNotify by BooleanSetting(true)
    private val luckyBlockNotify by BooleanSetting(true)
    private val collectionNotify by BooleanSetting(true)
    private val geodeNotify by BooleanSetting(false)
    private val eventNotify by BooleanSetting(true)

    private val autoSprint by BooleanSetting(true)
    private val autoThx by BooleanSetting(true)

    private val showServerInTab by BooleanSetting(true)

    private val fastSelector by BooleanSetting(true)

    /**
     * The toggles receive property references, so the menu writes the same delegates that the
     * handlers read.
     */
    override fun SettingsBuilder.provideSetting() {

        group("notify", "Уведомления") {
            widget(::notificationWidget)
            toggle(
                "Кейсы",
                "Уведомление при найденных кейсах",
                ::caseNotify,
            )
            toggle(
                "Лаки блоки",
                "Уведомление при найденных лаки блоках",
                ::luckyBlockNotify,
            )

            toggle(
                "Коллекционки",
                "Уведомление при найденных коллекционых предметах",
                ::collectionNotify,
            )
            toggle(
                "Жеода",
                "Уведомления при полученной жеоде",
                ::geodeNotify,
            )
            toggle(
                "Ивент",
                "Уведомления о ивенте",
                ::eventNotify,
            )
        }

        group("auto", "Автоматизация") {
            toggle(
                "Авто-спринт",
                "Автоматически включает спринт",
                ::autoSprint,
            )

            toggle(
                "Авто /thx",
                "Автоматически благодарит игроков при активации бустера",
                ::autoThx,
            )
        }

        toggle(
            "Сервер в табе",
            "Показывать текущий сервер в табе",
            ::showServerInTab,
        )

        group("fast-selector", "Быстрый доступ") {
            toggle(
                "Открытие",
                "Открытие меню по нажатию кнопки",
                ::fastSelector,
            )
            // Opens the editor on the current items; edits come back through SelectorItemsEvent,
            // not through this button.
            addButton(
                "Настройка",
                "",
                "Настроить",
            ) { SelectorEditor(setting.items).open() }
        }
    }

    override fun init() {
        // The queued call still passes through the cooldown, so joining within 10 s of the last
        // thanks sends nothing.
        on<ServerChangeEvent> {
            if (autoThx) {
                schedule(THX_DELAY.milliseconds) { thxWithCooldown() }
            }
        }

        // The editor hands on its grid when it is left; kept in selector.json.
        on<SelectorItemsEvent> { setting = SelectorSetting(items) }

        on<EventChangeEvent> {
            // Reached when a new event starts or one event switches to another; a change to NONE,
            // or no change at all, shows nothing. For example, NONE→X and X→Y notify, while X→NONE
            // does not.
            if (eventNotify && newType != GlobalEvent.EventType.NONE
                && (oldType == GlobalEvent.EventType.NONE || oldType != newType)
            ) {
                Notifications.sendMessage("§aТекущее событие", newType.displayName)
            }
        }

        on<PlayerListEvent>(-1000) {
            if (!showServerInTab) return@on

            text = text.method_27661().method_27693(
                "\nТекущий сервер: §e" + ServerTracker.current().displayName()
            )
        }

        // Runs at the end of every client tick; it returns early when auto-sprint is off, the
        // feature is inactive, or there is no player.
        ClientTickEvents.END_CLIENT_TICK.register { client ->
            if (!autoSprint || !isActive()) return@register

            val player = client.field_1724 ?: return@register
            val options = client.field_1690

            val forwardPressed = options.field_1894.method_1434()
            val backPressed = options.field_1832.method_1434()

            // Sprint is set only while the forward key is held, the back key is not, and all four
            // player checks are false.
            if (forwardPressed && !backPressed && !player.method_5715() && !player.method_5624() && !player.field_5976 && !player.method_6115()) {
                player.method_5728(true)
            }
        }

        // The two checks are independent: a booster line triggers a rate-limited thanks, and lines
        // starting with "Вы нашли" or "Вы получили" go to notify with formatting removed.
        ClientReceiveMessageEvents.GAME.register { message, overlay ->
            val text = message.string

            if (autoThx && isActive()) {
                if (boosterRegex.containsMatchIn(text)) {
                    thxWithCooldown()
                }
            }

            if (isActive() && (text.startsWith("Вы нашли") || text.startsWith("Вы получили"))) {
                notify(text.stripFormatting())
            }
        }
    }

    /**
     * The substring tests are independent, so a message containing several keywords raises several
     * notifications, each lasting 3 s.
     */
    private fun notify(message: String) {
        if (caseNotify && message.contains("кейс")) {
            Notifications.sendMessage(
                "Новый кейс",
                "§6$message",
                3.seconds,
            )
        }

        if (collectionNotify && message.contains("коллекционный предмет")) {
            Notifications.sendMessage(
                "Новая коллекционка",
                "§a$message",
                3.seconds,
            )
        }

        if (luckyBlockNotify && message.contains("лаки блок")) {
            Notifications.sendMessage(
                "Новый лаки блок",
                "§e$message",
                3.seconds,
            )
        }

        if (geodeNotify && message.contains("жеоду")) {
            Notifications.sendMessage(
                "Новая жеода",
                "§6$message",
                3.seconds,
            )
        }
    }

    /**
     * With lastThx=100000, a call at 105000 gives a gap of 5000 < 10000 and returns; a call at
     * 110000 records the time and proceeds. The time is recorded even if thx() then sends nothing.
     */
    private fun thxWithCooldown() {
        val current = System.currentTimeMillis()
        if (current - lastThx < THX_COOLDOWN) return
        lastThx = current

        thx()
    }

    /**
     * autoThx is checked again because the scheduled call runs 5 s after being queued, and the
     * toggle may have been switched off in between.
     */
    private fun thx() {
        if (autoThx) {
            sendCommand("thx")
        }
    }

    /**
     * Binds R under "fast-selector"; each press reads setting.items anew, so the latest saved grid
     * is shown.
     */
    override fun registerKeybinds() {
        Keybinds.register("fast-selector", GLFW.GLFW_KEY_R).onPressed {
            // Only opens while "Открытие" is on and no screen is shown, so pressing R in chat or another GUI does
            // nothing here.
            if (fastSelector && ScreenManager.currentScreen() == null) {
                ScreenOpener(setting.items).open()
            }
        }
    }
}
