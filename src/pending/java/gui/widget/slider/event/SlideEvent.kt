package gui.widget.slider.event

import events.bus.api.model.common.base.Event

/**
 * Payload of a slide; N must be a number comparable to itself.
 */
data class SlideEvent<N>(
    val value: N,
) : Event where N : Number, N : Comparable<N> {

}
