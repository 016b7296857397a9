/*
 * Declares a deprecated visitor interface whose three callbacks each receive the current
 * VisitContext and a Node: a request, a session or a layout object with its ConstructionSpec. Only
 * visitRequest may throw SerializationException.
 */
package visitors.core.model.tree.walk.chunk.api;

import session.core.api.context.runtime.state.session.Session;

import generators.core.json.write.spec.ConstructionSpec;

import node.core.api.tree.model.Node;

import contexts.core.model.visit.VisitContext;

import requests.model.v2.Request2;

import serialization.core.api.error.mapping.exception.SerializationException;

import unnamed.Marker;

@Deprecated
public interface ChunkVisitor {
    @Marker
    void visitRequest(
            Node parent,
            Request2 request,
            VisitContext context
    ) throws SerializationException;

    /**
     * Deprecated separately, and unlike visitRequest it declares no checked exception.
     */
    @Deprecated
    @Marker
    void visitSession(
            Node parent,
            Session session,
            VisitContext context
    );

    /**
     * Here the parent node comes last, after the context, unlike in the other two callbacks.
     */
    @Marker
    void visitLayout(
            Object layout,
            ConstructionSpec spec,
            VisitContext context,
            Node parent
    );
}
