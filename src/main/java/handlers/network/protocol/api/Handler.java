/*
 * Declares how a handler processes an incoming request on a connection and writes or sends
 * outgoing objects, with every call taking a Context. A session-based legacy entry point is kept
 * but deprecated.
 */
package handlers.network.protocol.api;

import session.core.api.context.runtime.state.session.Session;

import generators.core.json.write.spec.ConstructionSpec;

import instancecontext.api.core.reflect.context.Context;

import requests.model.v2.Request2;

import serialization.core.api.error.mapping.exception.SerializationException;

import connections.network.transport.api.Connection;

import unnamed.Marker;

public interface Handler {

	/**
	 * Only this method declares SerializationException; the other three declare no checked
	 * exceptions.
	 */
	@Marker
	void handleRequest(Connection connection, Request2 request, Context context) throws SerializationException;

	@Deprecated
	@Marker
	void handleLegacy(Connection connection, Session session, Context context);

	@Marker
	void write(Object payload, ConstructionSpec generator, Context context, Connection connection);

	@Marker
	void send(Object packet, ConstructionSpec generator, Context context, Connection connection);
}
