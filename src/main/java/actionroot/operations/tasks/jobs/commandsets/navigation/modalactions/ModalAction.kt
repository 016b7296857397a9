package actionroot.operations.tasks.jobs.commandsets.navigation.modalactions

import actions.client.screen.action.api.type.Action

/** A modal was asked to close. */
class ModalAction : Action
