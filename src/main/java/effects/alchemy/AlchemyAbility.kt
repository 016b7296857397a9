/*
 * Singleton ability that reads its enabled state from the shared config, exposes one fixed
 * particle type, and moves its particle spawn point before handing off to the base ability.
 */
package effects.alchemy

import vectors.common.math.util.factory.Vec3Factory.offset
import vectors.common.math.util.factory.Vec3Factory.create as size
import app.math.Vec3
import app.ability.base.core.model.system.Ability
import ui.theme.ColorDefaults
import state.ability.holder.AbilityHolder
import net.minecraft.class_2398
import net.minecraft.class_2400
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object AlchemyAbility : Ability("alchemy", ColorDefaults.defaultColor, 2.toDuration(DurationUnit.SECONDS), null) {
    private val particleTypes: List<class_2400> = listOf(
        class_2398.field_11211
    )

    override val particles: List<class_2400>
        get() = particleTypes

    override fun isEnabled(): Boolean { return AbilityHolder.config().isEnabled }

    override fun spawnParticles(position: Vec3, size: Vec3) {
        // Adds 0.6 on y so particles start above the given position, then delegates to the base
        // spawn.
        super.spawnParticles(position + offset(y = 0.6), size(1.5, 1.5, 1.5))
    }
}
