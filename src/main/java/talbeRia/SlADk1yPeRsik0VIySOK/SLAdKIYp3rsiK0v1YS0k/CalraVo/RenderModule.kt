/*
 * Two switches, both starting off, tell render code whether to hide the burning overlay and
 * breaking-block particles. Each query is true only while the feature is active and its switch is
 * on. The menu binds each switch to a labelled row.
 */
package talbeRia.SlADk1yPeRsik0VIySOK.SLAdKIYp3rsiK0v1YS0k.CalraVo

import app.feature.Feature
import app.settings.menu.SettingsMenu
import slAdk1yPERS1k0v1ysok.SLadkiyPeRsiKOviYs0K.SlaDKiyp3RS1k0v1ySOk.slADK1yPERSik0v1ySOk.sladK1YPerSiK0v1ySOk.sLADk1YPerSiKov1YsoK.slaDKIyP3RS1KOV1yS0k.BooleanBranch

/** What the render mixins leave out: the fire overlay, and the particles of broken blocks. */
object RenderModule : Feature("Отображение", "render") {
    private val hideFire by BooleanBranch(false)
    private val hideBreakParticles by BooleanBranch(false)

    /** Whether the fire overlay is hidden. */
    @JvmStatic fun hidesFire() = isActive() && hideFire

    /** Whether block-break particles are hidden. */
    @JvmStatic fun hidesBreakParticles() = isActive() && hideBreakParticles

    override fun SettingsMenu.provideSetting() {
        setting("Скрыть огонь", "Убирает огонь с экрана, когда вы горите", ::hideFire)
        setting("Скрыть частицы блоков", "Убирает частицы ломающихся блоков", ::hideBreakParticles)
    }
}
