/*
 * Joins the type and name source views, and adds four string accessors that describe one type.
 */
package typeid.meta.model.info.source.type;

import typesource.meta.type.TypeSource;

import namesource.meta.model.name.NameSource;

import unnamed.Marker;

public interface TypeIdSource
    extends TypeSource, NameSource
{
	@Marker
	String typeId();
	
	@Marker
	String typeName();
	
	@Marker
	String typeKey();
	
	@Marker
	String typeLabel();
}
