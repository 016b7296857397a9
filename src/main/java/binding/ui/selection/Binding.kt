/*
 * Keeps a current choice from a fixed list and builds a node for each entry; selecting a node sets
 * the choice to its entry, then calls the handler.
 */
package binding.ui.selection

import mod.client.render.node.base.core.Node
import mod.client.render.node.event.SelectEvent
import mod.client.render.node.widget.text
import mod.client.render.node.style.forNode

/**
 * With no initial given, an empty entries list throws at construction, since first() needs an
 * element.
 */
class Binding<T>(
    val entries: List<T>,
    initial: T = entries.first(),
    val handler: (T) -> Unit = {},
    val node: (T) -> Node = { text(it.toString()) }
) {

    var value: T = initial

    val values get() = entries

    fun createNode(element: T) = bind(element)

    fun bind(element: T): Node {
        val elementNode = node(element)
        // an event on the node makes the element the current value and notifies the handler
        forNode(elementNode)
            .addHandler(SelectEvent::class) { _, _ ->
                value = element
                // Runs after the assignment, so the handler already reads the new value.
                handler(element)
            }
        return elementNode
    }
}
