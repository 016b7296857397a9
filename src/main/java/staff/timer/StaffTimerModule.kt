/*
 * Tracks staff recharge timers from server packets and announces each staff once it is ready.
 * While the feature is active, each Timers packet stores, per staff key, the instant its recharge
 * ends. A task that runs every second scans that map, notifies for entries due within the next
 * second and drops them. The two toggles choose where the notification goes.
 */
package staff.timer

import app.feature.Feature
import client.network.payload.ClientNetworking as Connector
import ru.lorrinia.client.render.hud.widget.notification.Notifications
import app.network.packet.staff.StaffTimers as Timers
import app.timing.tasks.scheduling.scheduleEvery
import app.settings.menu.SettingsMenu as SettingsBuilder
import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate
import zentetia.gui.widget.LayoutWidget as ValueSetting
import app.timing.tasks.Staff
import app.util.collection.createMap
import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys.IntKey
import client.features.hud.widgets.staff.RechargeSettings
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

object StaffTimerModule : Feature("Посохи", "staff") {
    private val staffTimerWidget by ValueSetting(
        RechargeSettings,
        "Таймер посохов",
    )

    private val readyNotify by BooleanSettingDelegate(true)
    private val readyMessage by BooleanSettingDelegate(false)

    // staff key -> moment the staff becomes ready
    val timerMap: MutableMap<IntKey<Staff>, Instant> = createMap()

    fun timers() = timerMap

    override fun SettingsBuilder.provideSetting() {
        group("timer", "Таймер посохов") {
            widget(::staffTimerWidget)
        }

        booleanSetting("Уведомление", "Уведомление при готовности посоха", ::readyNotify)
        booleanSetting("Сообщение", "Сообщение в чат при готовности посоха", ::readyMessage)
    }

    override fun initialize() {
        Connector.client.handle<Timers> {
            // While inactive, packets are ignored, but entries already in the map remain.
            if (!isActive()) return@handle
            val now = Clock.System.now()

            // Values of 2000 ms or less are dropped, so a key with an older entry keeps that
            // entry; 5000 ms becomes now plus 5 s.
            it.timers.filterValues { v -> v > 2_000 }
                .forEach { (key, value) -> timerMap[Staff.fromKey(key)] = now + value.milliseconds }
        }

        // The one-second period matches the 0..1000 ms window in checkReady.
        scheduleEvery(1.seconds, 1.seconds) { checkReady() }
    }

    fun checkReady() {
        val now = Clock.System.now()

        for ((key, endTime) in timerMap) {
            // Keys whose item is null are skipped and stay in the map.
            val staff = key.item as Staff? ?: continue

            val remaining = endTime - now
            val msRemaining = remaining.inWholeMilliseconds

            // ready within the next second: notify once and stop tracking
            if (msRemaining in 0..1000) {
                Notifications.notify(
                    notifyTarget,
                    "Посохи",
                    "${staff.displayName} §aготов"
                )
                timerMap.remove(key)
            }

            // Overdue entries, such as one 300 ms past, are removed without notification.
            if (remaining.isNegative()) {
                timerMap.remove(key)
            }
        }
    }

    /**
     * This target is built from both toggles and is used for every ready notification.
     */
    private val notifyTarget = Notifications.notifyTargetProperty(::readyNotify, ::readyMessage)

}
