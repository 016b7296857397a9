package eventhandling.graph.core.api.listeners.handlers.dispatch;

import eventmodel.graph.core.api.types.events.Event2;

import org.jetbrains.annotations.NotNull;

import graphmodel.nodes.core.api.types.nodes.Node;

public interface EventHandler<N extends Node, E extends Event2> {

	/**
	 * Takes plain Node and Event2, so N and E do not narrow the arguments.
	 */
	void handle(final @NotNull Node node, final @NotNull Event2 e);

}
