/*
 * Scores a named settings group against search text so that search can rank settings groups by
 * relevance.
 */
package config.screen.setting.element.entry.impl

import search.core.api.impl.base.Searchable as SettingElement
import booleans.util.convert.core.internal.shared.ops.BooleanInts
import config.api.entry.ConfigEntry as SettingItem

data class SettingElementEntry(val name: String, val description: String, val elements: Set<SettingItem>) :
    SettingElement {

    /**
     * Name and description are checked case-insensitively, each turned into an Int by
     * BooleanInts.toInt, then every element's own searchWidth is added; an empty elements set adds
     * zero.
     */
    override fun searchWidth(text: String): Int {
        return (BooleanInts.toInt(name.contains(text, true)) +
                BooleanInts.toInt(description.contains(text, true))).let {
            it + elements.sumOf { item -> item.searchWidth(text) }
        }
    }

}
