/*
 * Adds a rule set to a node's rules collection or removes it, returning that collection's result.
 */
package app.ui.tree

import mod.client.render.node.base.core.Node
import mod.client.render.node.rule.BaseElement

/** Puts a rule set (a modifier such as an outline) on the node, or takes it off. */
fun Node.addChild(rule: BaseElement<*>) = rules.add(rule)
fun Node.removeChild(rule: BaseElement<*>) = rules.remove(rule)
