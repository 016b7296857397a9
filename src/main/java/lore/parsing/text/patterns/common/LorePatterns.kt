/*
 * The regex is compiled once and shared. Between the seconds and the action it skips any spaces,
 * colons and dashes. The lazy ingredient group stops before an optional trailing xN count.
 */
package lore.parsing.text.patterns.common

/** Patterns of item lore lines. */
object LorePatterns {
    private val recipeLine = Regex("(\\d+)с[\\s:-]*(\\S+)\\s+(.+?)(?:\\s*x(\\d+))?\\s*$")

    /**
     * A step of a brewing recipe, such as "15с: Добавить Красный гриб x2": the brewing time in seconds at which
     * it is done (1), its action (2), its ingredient (3) and how many (4, none for one).
     */
    fun recipeLineRegex() = recipeLine
}
