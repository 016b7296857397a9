/*
 * Orders HourlyQuestInfo values ascending by the result of sortKey().
 */
package selvolin.client.features.quests.hourly.screen.display

import quests.hourly.model.info.HourlyQuestInfo

import java.util.Comparator

/** Orders [HourlyQuestInfo] entries by their sort key. */
class HourlyQuestInfoComparator<T> : Comparator<HourlyQuestInfo> {
    override fun compare(first: HourlyQuestInfo, second: HourlyQuestInfo): Int {
        // compareValues places a null key before any non-null key.
        return compareValues(first.sortKey(), second.sortKey())
    }
}
