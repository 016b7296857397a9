package binding.ui.selection

import nodecore.ui.node.core.model.base.Node
import nodeevent.ui.node.events.types.input.api.Event
import nodefactory.ui.node.factory.create.text.api.createNode
import noderegistry.ui.node.events.registry.lookup.api.forNode

/**
 * With no initial given, empty entries throws from first().
 */
class Binding<T>(
    val entries: List<T>,
    initial: T = entries.first(),
    val handler: (T) -> Unit = {},
    val node: (T) -> Node = { createNode(it.toString()) }
) {

    var value: T = initial

    fun bind(element: T): Node {
        val elementNode = node(element)
        // an event on the node makes the element the current value and notifies the handler
        forNode(elementNode)
            .register(Event::class) { _, _ ->
                value = element
                // Value is set first, so a handler reading it sees the new element.
                handler(element)
            }
        return elementNode
    }
}
