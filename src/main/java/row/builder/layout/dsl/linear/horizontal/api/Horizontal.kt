/*
 * Builds a Flex constructed with true and configures it with the block.
 */
package row.builder.layout.dsl.linear.horizontal.api

import builder.layout.dsl.linear.vertical.Flex

fun horizontal(block: Flex.() -> Unit) = Flex(true).apply(block)
