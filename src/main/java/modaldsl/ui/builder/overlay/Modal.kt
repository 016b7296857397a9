package modaldsl.ui.builder.overlay

import actionroot.operations.tasks.jobs.commandsets.navigation.modalactions.ModalAction
import mod.client.render.node.style.events
import screenroot.interfaces.windows.panels.dialogs.popups.modals.ModalScreen

/** Opens a modal screen with the content that [block] adds, over a blurred background. */
fun modal(block: ModalScreen.() -> Unit) = ModalScreen().apply(block).apply { openScreen() }

/** Runs [block] when the modal is asked to close. */
fun ModalScreen.onClose(block: () -> Unit) = apply { events().register(ModalAction::class) { _, _ -> block() } }
