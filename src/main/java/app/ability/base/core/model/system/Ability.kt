/*
 * Ties a highlight's targets to the ability's particle types and routes every highlight call
 * through an overridable spawnParticles. Subclasses supply the particle list.
 */
package app.ability.base.core.model.system

import app.color2.Color
import app.highlight.AbstractHighlight
import app.math.Vec3
import net.minecraft.class_2396
import net.minecraft.class_2400
import kotlin.time.Duration

/**
 * A highlight of the places where an ability's [particles] appear: each such particle is outlined through
 * [spawnParticles] for [duration]. The last argument is what the ability shows beside its name; a particle highlight has none.
 */
abstract class Ability(id: String, color: Color, duration: Duration, @Suppress("UNUSED_PARAMETER") icon: Any?) : AbstractHighlight(id, color, duration) {
    abstract val particles: List<class_2400>

    override fun targets(): List<class_2396<*>> = particles

    /**
     * The default spawnParticles calls super.highlight, the base drawing, not this override.
     * Calling highlight there would loop back here without end.
     */
    override fun highlight(position: Vec3, size: Vec3) = spawnParticles(position, size)

    /** Outlines a box of [size] at [position]. */
    open fun spawnParticles(position: Vec3, size: Vec3) = super.highlight(position, size)
}
