package settings.fishing.spots

import app.feature.Feature

/** The fishing spots' settings; the switch says whether the spots are highlighted. */
object SpotConfig : Feature("Места рыбалки", "spots") {
    val config get() = this

    val spotsEnabled get() = isActive()
}
