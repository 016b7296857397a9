package selvolin.client.features.quests.hourly.screen.display

import kotlin.jvm.internal.PropertyReference0Impl

/** QuestDisplayClassRef: A reference bound to a 'QuestDisplay', read through [QuestDisplay.classOf]. */
class QuestDisplayClassRef(receiver: Any?) :
    PropertyReference0Impl(receiver, QuestDisplay::class.java, "throw-sLaDKIYPeRSik0vIYS0k", "class-SLadK1Yp3RS1koV1YS0K()LsLaDkiYP3rSikovIYSOk/Sladk1YP3rs1K0VIYs0k/brivoRix/SlAdK1yPERSIkOv1ysok;", 0) {
    /**
     * Delegates to QuestDisplay.classOf with the bound receiver; a null or non-QuestDisplay
     * receiver throws ClassCastException.
     */
    override fun get(): Any? = QuestDisplay.classOf(receiver as QuestDisplay)
}
