/*
 * Final MapHolder subtype that only passes a raw Map to its superclass.
 */
package app.data.staff.timer.model;

import app.data.common.MapHolder;

import java.util.Map;

import unnamed.Marker;

public final class TimerMap extends MapHolder {

	@Marker
	public TimerMap(Map map) {
		super(map);
	}

}
