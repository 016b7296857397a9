/*
 * Shows a small panel on boss-menu screens with the hovered boss's name and the time until or
 * since its recorded spawn. registerScreenFilter attaches invoke to each screen that passes the
 * title check. invoke builds a text node, refreshes it from the hovered slot before each
 * transform, and sets it in a bordered, clipped column. The inlineMenu setting, which
 * provideSetting exposes in the settings menu, gates the filter.
 */
package minonor.feature.screen.menu.overlay

import boss.timer.feature.main.BossTimerFeature

import bosses.type.data.enums.BossType

import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate as ConfigValue

import kotlin.time.Clock

import layout.node.box.vertical.builder.vertical

import ui.math.vec3

import net.minecraft.class_1735
import net.minecraft.class_437
import net.minecraft.class_465

import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys

import lorrinia.screen.ScreenContext

import settings.api.providers.SettingsProvider as SettingProvider

import app.settings.menu.SettingsMenu as SettingsBuilder

import mod.util.text.format.stripColorCodes as clean

import mod.client.render.node.style.style

import mod.client.render.node.widget.text

import ui.theme.Colors

import timeformat.duration.util.formatDuration

object BossMenuOverlay : SettingProvider, (ScreenContext) -> Unit {

    /**
     * A screen counts as a boss menu when its title contains any of these three characters.
     */
    val bossPattern = Regex("[\ub13c\ub13d\ub13e]")
    /**
     * Keeps only Cyrillic letters and spaces so the hovered item name can be looked up with
     * BossType.fromName.
     */
    val nonCyrillicPattern = Regex("[^А-Яа-яЁё ]")

    /**
     * Defaults to on. matchesBossTitle reads it on every check, so a change applies to the next
     * screen that is checked.
     */
    val inlineMenu by ConfigValue(true)

    private fun matchesBossTitle(screen: class_437): Boolean =
        inlineMenu && screen.method_25440().string.contains(bossPattern)

    override fun invoke(ctx: ScreenContext) {

        val root = text()

        val screen = ctx.currentScreen() as class_465<*>

        // lastSlot and key live in this call's closure, so each screen the overlay attaches to
        // keeps its own hover state from frame to frame.
        var lastSlot: class_1735? = null
        var key: Keys.StringKey<BossType>? = null

        ctx.style {
            preTransform {
                // Resolve the boss only when the hovered slot changes
                if (lastSlot != screen.field_2787) {
                    lastSlot = screen.field_2787
                    // Even without clean, the pattern drops Latin letters, digits and symbols. For
                    // example, "§cГоблин ★" becomes "Гоблин". A missing slot or name gives null.
                    val name = lastSlot?.method_7677()?.method_65130()?.string?.clean()
                        ?.replace(nonCyrillicPattern, "")?.trim()

                    // A name that fromName doesn't know leaves key null, so the returns below keep
                    // the text empty.
                    key = name?.let { (BossType.fromName(it)?.key) }
                    // Clearing here means a slot with no boss shows nothing rather than the
                    // previous boss.
                    root.text = ""
                }
                // If any lookup below is missing, the text stays as cleared.
                val bossKey = key ?: return@preTransform
                val boss = bossKey.boss() ?: return@preTransform
                val spawnAt = BossTimerFeature.spawnTimes.forKey(bossKey) ?: return@preTransform
                // Negative once the recorded time has passed, so the label reads "уже" instead of
                // "через".
                val delta = spawnAt - Clock.System.now()
                // delta is recomputed on every pass, so the countdown moves while the same slot
                // stays hovered. A spawn 90 s ahead gives "через" and formatDuration(90 s). A
                // spawn 30 s ago gives "уже" and formatDuration(30 s).
                root.lines = listOf(boss.displayName(), "${if (delta.isNegative()) "уже" else "через"} ${formatDuration(delta.absoluteValue)}")
            }
        }

        // Clipping keeps the text inside the box, and the background and border come from the
        // shared theme colours.
        ctx.setLayout(vertical {
            background = Colors.background
            border = Colors.border
            clipping = true
            rotation = vec3(-90.0)
            +root
        })
    }

    /**
     * The property reference binds the entry to inlineMenu, so the toggle edits the same value
     * that matchesBossTitle reads.
     */
    override fun SettingsBuilder.provideSetting() {
        booleanSetting("Таймер в меню", "Отображать таймеры боссов в меню", this@BossMenuOverlay::inlineMenu)
    }

    /**
     * matchesBossTitle is passed by reference, so inlineMenu and the title are read whenever
     * filter calls it, not at registration.
     */
    fun registerScreenFilter(ignored: BossTimerFeature) {
        // The overlay is attached only when the inline menu setting is on and the title matches.
        ScreenContext.filter(::matchesBossTitle, this)
    }
}
