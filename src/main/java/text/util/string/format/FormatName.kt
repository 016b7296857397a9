package text.util.string.format

/** A constant-style name as words: "FIRE_DRAGON" gives "Fire dragon". */
fun String.formatName() = replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
