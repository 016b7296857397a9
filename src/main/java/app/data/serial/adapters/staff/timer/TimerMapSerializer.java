/*
 * Binds the generic MapHolderSerializer base to TimerMap by handing TimerMap's class to the
 * superclass constructor.
 */
package app.data.serial.adapters.staff.timer;

import app.data.staff.timer.model.TimerMap;

import app.data.serialization.MapHolderSerializer;

import unnamed.Marker;

public class TimerMapSerializer extends MapHolderSerializer<TimerMap> {

	@Marker
	public TimerMapSerializer() {
		super(TimerMap.class);
	}

}
