/*
 * Creates a Builder, optionally with an identifier, applies the block to it and returns it.
 */
package dsl.builder.resource.factory

import builders.resource.item.core.Builder

import net.minecraft.class_2960

inline fun builder(block: Builder.() -> Unit) = Builder().apply(block)
inline fun builder(identifier: class_2960, block: Builder.() -> Unit) = Builder(identifier).apply(block)
