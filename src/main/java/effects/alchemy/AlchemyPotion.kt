/*
 * Potion records keyed by numeric id, with names carrying § colour codes for the game's text
 * rendering.
 */
package effects.alchemy

/** A potion that alchemy brews, known by the id that the server's potion timers give it. */
class AlchemyPotion(val id: Int, val name: String) {
    /**
     * associateBy keeps the last potion for a repeated id, and looking up an unknown id gives
     * null.
     */
    companion object {
        /** The alchemy potions by id. */
        val lookup = listOf(
            AlchemyPotion(1, "§cЗелье силы"),
            AlchemyPotion(2, "§bЗелье скорости"),
            AlchemyPotion(3, "§aЗелье удачи"),
            AlchemyPotion(4, "§dЗелье регенерации"),
            AlchemyPotion(5, "§eЗелье опыта"),
        ).associateBy { it.id }
    }
}
