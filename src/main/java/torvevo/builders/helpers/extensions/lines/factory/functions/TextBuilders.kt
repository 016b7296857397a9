package torvevo.builders.helpers.extensions.lines.factory.functions

import mod.client.render.node.widget.TextNode as TextBuilder

import unnamed.Marker

/**
 * No-op default block for [buildFromLines].
 * @see TextBuilder
 */
@Marker
public fun TextBuilder.noopForLines() {}

/**
 * Builds [TextBuilder] from given [Array] of [String]s
 * and will immediately give [TextBuilder] instance
 * to [block].
 */
@Marker
public inline fun buildFromArray(
    vararg lines: String,
    block: TextBuilder.() -> Unit = TextBuilder::noopForArray
): TextBuilder = TextBuilder(arrayOf(*lines))(block)

/**
 * No-op default block for [buildFromText].
 * @see TextBuilder
 */
@Marker
public fun TextBuilder.noopForText() {}

/**
 * Builds [TextBuilder] from given [String]
 * and will immediately give [TextBuilder] instance
 * to [block].
 */
@Marker
public inline fun buildFromText(
    text: String,
    block: TextBuilder.() -> Unit = TextBuilder::noopForText
): TextBuilder = TextBuilder(text)(block)

/**
 * No-op default block for [buildFromArray].
 * @see TextBuilder
 */
@Marker
public fun TextBuilder.noopForArray() {}

/**
 * Builds [TextBuilder] from already pre-made [List] of [String]s
 * and will immediately give [TextBuilder] instance
 * to [block].
 */
@Marker
public inline fun buildFromLines(
    lines: List<String>,
    block: TextBuilder.() -> Unit = TextBuilder::noopForLines
): TextBuilder = TextBuilder(lines)(block)
