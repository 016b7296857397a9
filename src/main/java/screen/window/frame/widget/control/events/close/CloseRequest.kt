/*
 * Event that carries the widget it concerns; a handler calls requestClose, which sets requested to
 * true.
 */
package screen.window.frame.widget.control.events.close

import mod.client.render.node.event.BaseEvent as Event

import widgets.api.core.base.elements.abstracts.AbstractWidget

class CloseRequest(val context: AbstractWidget): Event() {

    var requested: Boolean = false

    fun requestClose() {
        requested = true
    }

}
