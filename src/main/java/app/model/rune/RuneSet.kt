package app.model.rune

import unnamed.Marker

/**
 * Equality and hashing compare index, name and every line in order.
 */
data class RuneSet @Marker constructor(val index: Int, val name: String, val lines: List<String>)
