/*
 * Builds modal screens over whatever screen is open, and adds a hook for the modal's close action.
 */
package modaldsl.ui.builder.overlay

import actionroot.operations.tasks.jobs.commandsets.navigation.modalactions.ModalAction
import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess
import mod.client.render.node.style.events
import mod.client.render.node.style.on
import mod.client.ui.event.screen.lifecycle.removal.ScreenRemoved
import screenroot.interfaces.windows.panels.dialogs.popups.modals.ModalScreen

/**
 * Opens a modal screen with the content that [block] adds, over a blurred background; the screen it was opened
 * over comes back when it closes.
 */
fun modal(block: ModalScreen.() -> Unit): ModalScreen {
    // The current screen is read before openScreen runs, so it is the screen under the modal.
    val parent = ClientAccess.currentScreen()
    return ModalScreen().apply(block).apply {
        // With no parent no handler is added. When the modal is removed, the parent is passed back
        // to the client only if no screen is current when the queued task runs.
        if (parent != null) on<ScreenRemoved> { ClientAccess.client()?.execute { if (ClientAccess.currentScreen() == null) ClientAccess.client()?.method_1507(parent) } }
        openScreen()
    }
}

/** Runs [block] when the modal is asked to close. */
fun ModalScreen.onClose(block: () -> Unit) = apply { events().register(ModalAction::class) { _, _ -> block() } }
