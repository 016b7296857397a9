/*
 * Event carrying a slider's value, typed by any comparable Number.
 */
package gui.widget.slider.event

import eventbus.core.api.types.base.events.Event

data class SlideEvent<N>(
    val value: N,
) : Event where N : Number, N : Comparable<N> {

}
