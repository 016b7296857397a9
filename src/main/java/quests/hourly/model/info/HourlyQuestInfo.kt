/*
 * Combines a quest type definition with the server's progress snapshot into one read-only view,
 * and fixes an absolute end time when it is built.
 */
package quests.hourly.model.info

import data.quest.types.HourlyQuestTypes.HourlyQuestType
import selvolin.client.features.quests.hourly.screen.display.QuestDisplay.QuestType
import protocol.packets.quest.hourly.messages.data.HourlyQuests.HourlyQuest
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class HourlyQuestInfo(
    type: HourlyQuestType,
    info: HourlyQuest
) {
    val typeId: Int = type.id()
    val typeName = type.name()
    val questType = QuestType.fromText(type.type())
    val key = type.key()
    val target: Int = type.target()

    val progress: Int = info.progress()
    val duration: Duration = info.durationMs().milliseconds
    /**
     * The end time is taken from the clock at construction, so the remaining duration counts from
     * when this object is created. For example, 90000 ms yields now plus 90 seconds.
     */
    val endTime: Instant = Clock.System.now().plus(duration)

    @Suppress("unused")
    val isActive get() = !isInvalid && !isFinished
    @Suppress("unused")
    val isFinished get() = progress >= target
    /**
     * Negative progress marks the quest invalid, which makes it inactive even though it is not
     * finished.
     */
    val isInvalid get() = progress < 0

    /** Quests that end sooner come first. */
    fun sortKey() = endTime
}
