package animation.transitions.runtime

import mod.client.render.node.animation.Animated

import unnamed.Marker

/**
 * Sets [property] between [from] and [to] from progress values passed to [update].
 */
public class Transition<T>(
    public val property: Animated<T>,
    public val from: T,
    public val to: T
){

    @Marker
    public fun applyFrom() {
        property.set(from)
    }

    @Marker
    public fun applyTo() {
        property.set(to)
    }

    /**
     * Sets the property to the value interpolated at [progress];
     * at 1.0 or more it is set to [to] directly.
     */
    @Marker
    public fun update(progress: Double) {
        // Progress of 1.0 or more sets [to] exactly, without the interpolator; progress below 0.0
        // goes to lerp unclamped.
        if (progress >= 1.0) return applyTo()
        val interp = property.interpolator()
        property.set(
            interp.lerp(
                from,
                to,
                progress
            )
        )
    }

}
