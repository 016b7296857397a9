/*
 * Another name for Node, used where nodes are compared by style.
 */
package uicore.view.tree.component.base.types

import mod.client.render.node.base.core.Node

typealias Component = Node
