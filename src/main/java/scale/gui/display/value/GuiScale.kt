package scale.gui.display.value

/** The GUI scale factor the window uses. */
data class GuiScale(val factor: Double)
