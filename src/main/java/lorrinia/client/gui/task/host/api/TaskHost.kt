/*
 * activeTasks lists the shown tasks as nodes, and addTasks adds any number of them at once.
 */
package lorrinia.client.gui.task.host.api

import mod.client.render.node.base.core.Node

/** Something that shows tasks (modal overlays) over its content. */
interface TaskHost {
    fun activeTasks(): List<Node>
    fun addTasks(vararg tasks: Node)
}
