package config.screen.setting.element.entry.impl

import searchable.setting.element.api.contract.SettingElement
import util.extensions.primitive.bool.convert.number.ext.toInt
import gui.setting.item.SettingItem

data class SettingElementEntry(val name: String, val description: String, val elements: Set<SettingItem>) :
    SettingElement {

    /**
     * Case-insensitive name and description matches plus all item scores; empty text counts as
     * matching both.
     */
    override fun searchWidth(text: String): Int {
        return (name.contains(text, true).toInt() +
                description.contains(text, true).toInt()).let {
            it + elements.sumOf { item -> item.searchWidth(text) }
        }
    }

}
