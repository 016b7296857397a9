/*
 * A background box sized to its text. The text sits 3 units in from the top left, and every update
 * makes the box 6 larger than the text.
 */
package mod.widget.recipe

import mod.client.render.node.shape.solid.impl.SolidNode
import mod.client.render.node.widget.text
import ui.math.vec
import ui.theme.Colors

/** The HUD widget of the pinned recipe: the potion's name over its ingredients. */
object RecipeWidget : SolidNode() {
    private val lines = addChild(text { position = vec(3.0, 3.0) })

    fun show(lines: List<String>) {
        this.lines.lines = lines
        color = Colors.background
    }

    override fun update() {
        super.update()
        // Text 40 by 20 gives a 46 by 26 box, which leaves 3 units on every side.
        size = lines.size + vec(6.0, 6.0)
    }
}
