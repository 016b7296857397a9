package borders.ui.style.decoration.outline

import app.color2.Color

/** A frame around a node: its colour and width. */
data class Border(val color: Color, val width: Double = 1.0)
