/*
 * Holds the given map by reference, with no copy, as its only field.
 */
package app.data.common;

import java.util.Map;

/** A map under a type of its own, so that it can be told apart when it is written as JSON. */
public class MapHolder {
	public final Map map;

	public MapHolder(Map map) {
		this.map = map;
	}
}
