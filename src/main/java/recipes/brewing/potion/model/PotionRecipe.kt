package recipes.brewing.potion.model

import lore.parsing.text.patterns.common.LorePatterns

data class PotionRecipe(
    val recipeLore: List<String>
) {
    // Level -> "<group 2> <group 3> x<count>" parsed from the matching lore lines, count defaulting to 1
    val levelLabels: Map<Int, String> =
        recipeLore.mapNotNull { line ->
            LorePatterns.recipeLineRegex().find(line)
        }.associate {
            // A repeated level keeps the last line, and a non-numeric level throws
            // NumberFormatException.
            it.groupValues[1].toInt() to "${it.groupValues[2]} ${it.groupValues[3].trim()} x${it.groupValues[4].ifEmpty { "1" }}"
        }

    // First entry whose level lies between level and level + int
    fun findLabel(int: Double, level: Double): String? {
        return levelLabels.firstNotNullOfOrNull {
            // Both bounds are inclusive, so level 2.0 with int 3.0 accepts keys 2 to 5, first in
            // lore order.
            if (level <= it.key && it.key - int <= level) it.value else null
        }
    }
}
