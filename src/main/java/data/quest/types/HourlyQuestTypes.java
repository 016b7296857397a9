/*
 * Holds the hourly quest kind record; the private constructor keeps the holder from being
 * instantiated.
 */
package data.quest.types;

/** The kinds of hourly quest that the server gives the player. */
public final class HourlyQuestTypes {
    private HourlyQuestTypes() {
    }

    /** A quest kind: its id, name, type text, translation key and the amount to reach. */
    public record HourlyQuestType(int id, String name, String type, String key, int target) {
    }
}
