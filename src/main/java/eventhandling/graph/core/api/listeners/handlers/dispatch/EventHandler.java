package eventhandling.graph.core.api.listeners.handlers.dispatch;

import eventbus.core.api.types.base.events.Event;

import org.jetbrains.annotations.NotNull;

import mod.client.render.node.base.core.Node;

public interface EventHandler<N extends Node, E extends Event> {

	/**
	 * Takes plain Node and Event, so N and E do not narrow the arguments.
	 */
	void handle(final @NotNull Node node, final @NotNull Event e);

}
