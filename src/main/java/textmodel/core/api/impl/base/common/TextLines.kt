/*
 * A wrapper for description lines; textLinesOf builds one from loose strings.
 */
package textmodel.core.api.impl.base.common

/** Lines of text shown as a setting's description. */
data class TextLines(val lines: List<String>)

fun textLinesOf(vararg lines: String) = TextLines(lines.toList())
