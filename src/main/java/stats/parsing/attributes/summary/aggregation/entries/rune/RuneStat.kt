/*
 * Adds up one rune statistic's numbers, parsed from lore matches, and formats the total with a
 * sign and a suffix.
 */
package stats.parsing.attributes.summary.aggregation.entries.rune

import kotlin.math.abs

/** One statistic of a rune set: the values of its key in the runes' lore, summed as its [type] reads them. */
class RuneStat(val key: String, val type: Type) {
    /**
     * A total of 15.0 with PERCENT is summarised as +15%, and 2.5 as +2.5%.
     */
    var total = 0.0

    /** Larger totals are listed first. */
    val sortValue get() = total

    /** The total written as the lore writes a value, e.g. "+15%". */
    val summary get() = (if (total < 0) "-" else "+") + abs(total).let { if (it % 1 == 0.0) "${it.toLong()}" else "$it" } + type.suffix

    /** How a value reads: a percentage, or a plain number. */
    enum class Type(val regex: Regex, val suffix: String) {
        PERCENT(Regex("([+-]?\\d+(?:[.,]\\d+)?)%"), "%"),
        NUMBER(Regex("([+-]?\\d+(?:[.,]\\d+)?)"), "");

        /** Adds the value that the match found to the stat. */
        fun process(stat: RuneStat, match: MatchResult) {
            // Commas become dots before parsing, so a match "-2,5%" adds -2.5; Double parsing also
            // accepts a leading plus sign.
            stat.total += match.groupValues[1].replace(',', '.').toDouble()
        }
    }
}
