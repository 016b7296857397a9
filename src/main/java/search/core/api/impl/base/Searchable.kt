/*
 * Contract for items that the settings search ranks by a width score.
 */
package search.core.api.impl.base

/** Anything the settings search scores: the higher the width, the better [text] matches it. */
interface Searchable {
    fun searchWidth(text: String): Int
}
