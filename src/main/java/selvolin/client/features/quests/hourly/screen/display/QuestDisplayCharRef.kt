package selvolin.client.features.quests.hourly.screen.display

import kotlin.jvm.internal.PropertyReference0Impl

/** QuestDisplayCharRef: A reference bound to a 'QuestDisplay', read through [QuestDisplay.charOf]. */
class QuestDisplayCharRef(receiver: Any?) :
    PropertyReference0Impl(receiver, QuestDisplay::class.java, "short-MelteNix", "static-SlADk1ypeRs1K0V1Ys0K()LslADK1yP3rSiK0ViYsok/slAdK1YP3Rs1K0viYS0k/slADKiYp3rSiK0ViYs0k/slaDKiYp3RS1K0v1YS0K;", 0) {
    /**
     * Delegates to QuestDisplay.charOf with the bound receiver; any receiver that is not a
     * QuestDisplay, null included, throws ClassCastException.
     */
    override fun get(): Any? = QuestDisplay.charOf(receiver as QuestDisplay)
}
