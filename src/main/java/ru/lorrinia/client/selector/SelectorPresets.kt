/*
 * Supplies the default fast-selector layout: one item at row 0, column 0 whose command is spawn.
 */
package ru.lorrinia.client.selector

import items.model.json.entity.ItemModel

/** The fast selector's cells before the player sets any: (row, column) to the item shown and its command. */
object SelectorPresets {
    fun defaults() = mapOf((0 to 0) to ItemModel("Спавн", 0, "minecraft:compass", "spawn"))
}
