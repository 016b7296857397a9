/*
 * Configures a highlight for fishing spots that show up as particles: targets() hands the base
 * class three particle types, isEnabled() follows the spot config switch, and highlight() reshapes
 * each box before passing it on.
 */
package fishing.features.world.spots

import ui.math.Indent

import vectors.common.math.util.factory.Vec3Factory

import app.highlight.AbstractHighlight

import ui.theme.ColorDefaults

import settings.fishing.spots.SpotConfig

import kotlin.time.Duration.Companion.seconds

import net.minecraft.class_2394
import net.minecraft.class_2396
import net.minecraft.class_2398

object FishSpotFeature: AbstractHighlight(
    id = "fish-spots",
    color = ColorDefaults.defaultColor,
    duration = 1.seconds
) {
    @JvmField
    val particleTypes: List<class_2396<out class_2394>> = listOf(
        class_2398.field_11247,
        class_2398.field_11239,
        class_2398.field_11212
    )

    override fun isEnabled() = SpotConfig.config.spotsEnabled

    // Lift the box slightly and widen it horizontally to cover the spot
    override fun highlight(position: Indent, size: Indent) {
        // For example, a 1×1×1 spot at y=64 becomes a 3.5×1×3.5 box at y=64.25, and its height is
        // kept.
        super.highlight(
            position + Vec3Factory.offset(y = 0.25),
            Vec3Factory.create(x = (size.x * 3.5), y = size.y, z = (size.z * 3.5))
        )
    }

    override fun targets() = particleTypes
}
