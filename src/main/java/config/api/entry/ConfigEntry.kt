/*
 * Gives settings entries their defaults: no element, no extra data, an empty description and a
 * search width of 0.
 */
package config.api.entry

import search.core.api.impl.base.Searchable
import textmodel.core.api.impl.base.common.TextLines
import textmodel.core.api.impl.base.common.textLinesOf

/**
 * One item of a settings row: a setting, a button or another element. Each kind overrides the
 * element it shows in the menu; the menu builds nothing for the defaults.
 */
interface ConfigEntry : Searchable {
    fun createElement(): Any? = null

    val extraData: Any?
        get() = null

    fun description(): TextLines = textLinesOf()

    /**
     * Any text gets 0, whatever it contains.
     */
    override fun searchWidth(text: String) = 0
}
