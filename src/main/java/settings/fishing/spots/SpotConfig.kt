/*
 * Feature object for fishing spots; its switch is reported as spotsEnabled, and its init starts
 * FishSpotFeature.
 */
package settings.fishing.spots

import app.feature.Feature
import fishing.features.world.spots.FishSpotFeature

/** The fishing spots' settings; the switch says whether the spots are highlighted. */
object SpotConfig : Feature("Места рыбалки", "spots") {
    val config get() = this

    /**
     * This is a getter, so each read checks isActive anew.
     */
    val spotsEnabled get() = isActive()

    /** Starts the fish-spot highlight, which takes its switch from this one. */
    override fun init() = FishSpotFeature.start()
}
