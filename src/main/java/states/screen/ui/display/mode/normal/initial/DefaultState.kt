package states.screen.ui.display.mode.normal.initial

/** A node's normal display state. */
class DefaultState
