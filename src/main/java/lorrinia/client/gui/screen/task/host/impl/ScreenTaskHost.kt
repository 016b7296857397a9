/*
 * The screen's listener tree holds the tasks. addTasks adds each one as a child in the order
 * given. activeTasks returns a copy of the children, so later additions don't change a list it has
 * already returned.
 */
package lorrinia.client.gui.screen.task.host.impl

import lorrinia.client.gui.task.host.api.TaskHost
import mod.client.render.node.base.core.Node
import net.minecraft.class_437
import overlay.client.gui.screen.root.hook.listener.ScreenListener

/** Hosts tasks over a game screen, on a widget tree hooked onto it. */
class ScreenTaskHost(screen: class_437) : ScreenListener(screen), TaskHost {
    override fun activeTasks(): List<Node> = children.toList()

    override fun addTasks(vararg tasks: Node) = tasks.forEach { addChild(it) }
}
