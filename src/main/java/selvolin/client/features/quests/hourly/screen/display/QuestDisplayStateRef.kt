package selvolin.client.features.quests.hourly.screen.display

import kotlin.jvm.internal.PropertyReference0Impl

/** QuestDisplayStateRef: A reference bound to a 'QuestDisplay', read through [QuestDisplay.stateOf]. */
class QuestDisplayStateRef(receiver: Any?) :
    PropertyReference0Impl(receiver, QuestDisplay::class.java, "void-talbeRia", "static-SlADk1YpErSiK0V1yS0k()LNorteDex/SlADk1YPeRsiKOV1YSoK/SLaDkIypErS1KOV1ySoK/belbeTor/SLadk1YPers1k0VIYsoK;", 0) {
    /**
     * Reads through the static QuestDisplay.stateOf with the bound receiver; a receiver that is
     * not a QuestDisplay, including null, throws ClassCastException.
     */
    override fun get(): Any? = QuestDisplay.stateOf(receiver as QuestDisplay)
}
