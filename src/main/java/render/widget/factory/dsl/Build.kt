package render.widget.factory.dsl

import mod.client.render.node.base.core.Node

/** A new node of type [T], configured by [block]. */
inline fun <reified T : Node> build(block: T.() -> Unit): T = T::class.java.getDeclaredConstructor().newInstance().apply(block)
