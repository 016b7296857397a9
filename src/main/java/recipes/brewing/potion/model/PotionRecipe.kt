package recipes.brewing.potion.model

import lore.parsing.text.patterns.common.LorePatterns

data class PotionRecipe(
    val recipeLore: List<String>
) {
    // Brewing second -> "<group 2> <group 3> x<count>" parsed from the matching lore lines, count defaulting to 1
    val labelsBySecond: Map<Int, String> =
        recipeLore.mapNotNull { line ->
            LorePatterns.recipeLineRegex().find(line)
        }.associate {
            // A repeated second keeps the last line, and a non-numeric second throws
            // NumberFormatException.
            it.groupValues[1].toInt() to "${it.groupValues[2]} ${it.groupValues[3].trim()} x${it.groupValues[4].ifEmpty { "1" }}"
        }

    // First entry whose second lies between seconds and seconds + delay
    fun findLabel(delay: Double, seconds: Double): String? {
        return labelsBySecond.firstNotNullOfOrNull {
            // Both bounds are inclusive, so seconds 2.0 with delay 3.0 accepts keys 2 to 5, first in
            // lore order.
            if (seconds <= it.key && it.key - delay <= seconds) it.value else null
        }
    }
}
