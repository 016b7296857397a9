package resolving.core.tree.pointer.api;

import serialization.core.api.error.mapping.exception.SerializationException;

import node.core.api.tree.model.Node;

import references.core.json.tree.pointer.model.Reference;

import unnamed.Marker;

public interface Resolver
{
    @Marker
    public Node root();

    /**
     * Method called to ask {@link Resolver} to resolve given
     * {@link Reference} into the value it points to.
     * 
     * @param location Reference that caller wants resolved
     * 
     * @return Actual resolved value
     * 
     * @throws SerializationException If resolution fails
     */
    @Marker
    public Object resolve(Reference location)
        throws SerializationException;

    /**
     * Adds no checks of its own: it delegates straight to resolve, so results and any
     * SerializationException come back unchanged.
     */
    @Marker
    public default Object resolveChecked(Reference location) throws SerializationException {
			return resolve(location);
		}
}
