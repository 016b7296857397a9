/*
 * A blurred overlay screen, labelled "modal" and set to depth 5, that sets up its own close
 * handling while it is constructed. The init block gets this screen's dispatcher and registers a
 * CloseRequest listener on it. That listener pushes a new ModalAction back into the same
 * dispatcher, so it is active as soon as the object exists.
 */
package screenroot.interfaces.windows.panels.dialogs.popups.modals

import dispatchroot.messaging.routing.delivery.channels.utilities.dispatchutil.DispatchUtil
import screen.window.frame.widget.control.events.close.CloseRequest
import dispatcherroot.bus.queues.handlers.listeners.subscribers.dispatchers.Dispatcher
import layers.overlay.ui.screen.modal.api.Overlay
import actionroot.operations.tasks.jobs.commandsets.navigation.modalactions.ModalAction
import mod.client.ui.screen.overlay.blur.BlurScreen

open class ModalScreen() : BlurScreen("modal"),
    Overlay {
    companion object {
        /**
         * The screen and request arguments are unused; only the dispatcher decides where the
         * action goes.
         */
        private fun handleCloseRequest(dispatch: Dispatcher, screen: ModalScreen, request: CloseRequest) {
            dispatch.submit(ModalAction())
        }
    }

    init {
        setDepth(5.0F)
        // A close request is answered with a modal action on this screen's dispatcher
        val dispatch = DispatchUtil.dispatcherOf(this)
        // The lambda captures the dispatcher found here instead of looking it up for each event.
        dispatch
            .register(CloseRequest::class) { screen: ModalScreen,
                                             event: CloseRequest -> handleCloseRequest(dispatch, screen, event) }
    }
}
