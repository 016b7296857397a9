package app.model.rune

import unnamed.Marker

/**
 * Equality and hashing compare id, name and every rune in order.
 */
data class RuneSet @Marker constructor(val id: Int, val name: String, val runes: List<String>)
