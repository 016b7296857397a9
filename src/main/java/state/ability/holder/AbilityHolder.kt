/*
 * Exposes the IngredientHighlight object as the configuration for the abilities' highlights.
 */
package state.ability.holder

import mod.alchemy.highlight.IngredientHighlight

/** The settings of the abilities' highlights. */
object AbilityHolder {
    fun config() = IngredientHighlight
}
