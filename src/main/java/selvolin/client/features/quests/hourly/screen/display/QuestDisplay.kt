/*
 * Keeps the player's hourly quests as sorted HourlyQuestInfo values and renders them as text
 * lines. show replaces the list from a packet. refresh runs on every tick and after show, and it
 * rebuilds the lines so that the time left keeps counting down.
 */
package selvolin.client.features.quests.hourly.screen.display

import hud.elements.text.TextElement
import ixsaFen.SlADKIYPersIk0v1ys0K.sLaDKiyperSik0vIYsoK.DurationFormatter
import mod.client.render.node.style.style
import protocol.packets.quest.hourly.messages.data.HourlyQuests
import quests.hourly.model.info.HourlyQuestInfo
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/** The player's hourly quests on the HUD, in the comparator's order: each with its progress and the time it has left. */
@OptIn(ExperimentalTime::class)
class QuestDisplay : TextElement() {
    var quests: List<HourlyQuestInfo> = emptyList()

    init {
        // Each tick re-renders the lines, so the time left counts down between packets.
        style { tick { refresh() } }
    }

    fun show(packet: HourlyQuests) {
        quests = packet.quests.map { (type, quest) -> HourlyQuestInfo(type, quest) }.sortedWith(HourlyQuestInfoComparator<Any>())
        // Refreshed at once so that new quests appear before the next tick.
        refresh()
    }

    fun refresh() {
        lines = quests.filterNot { it.isInvalid }.map {
            // Milliseconds from now until endTime; this is negative once the end has passed.
            val left = (it.endTime - Clock.System.now()).inWholeMilliseconds
            "${it.questType.displayName}: ${it.typeName} §e${it.progress}/${it.target} §7${DurationFormatter.formatDigital(left)}"
        }
    }

    enum class QuestType(val displayName: String) {
        OTHER("Задание");

        companion object {
            /**
             * Names are matched ignoring case; because OTHER is the only entry, every text maps to
             * it.
             */
            fun fromText(text: String) = entries.firstOrNull { it.name.equals(text, true) } ?: OTHER
        }
    }

    enum class DescriptionMode(val displayName: String)

    companion object {
        val display = QuestDisplay()

        fun charOf(display: QuestDisplay) = display.text.firstOrNull()
        fun classOf(display: QuestDisplay) = display::class
        fun stateOf(display: QuestDisplay) = display.isEnabled()
    }
}
