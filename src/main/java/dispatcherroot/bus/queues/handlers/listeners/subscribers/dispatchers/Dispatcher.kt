package dispatcherroot.bus.queues.handlers.listeners.subscribers.dispatchers

/** A node's event dispatcher, whatever its node type. */
typealias Dispatcher = graph.tree.nodes.events.routing.handlers.node.EventNode<*>
