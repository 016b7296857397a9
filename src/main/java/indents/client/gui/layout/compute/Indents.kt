package indents.client.gui.layout.compute

import net.minecraft.class_2338
import ui.math.Indent

/** Indents from the game's coordinates. */
object Indents {
    /** The corner of a block, where its shape's outline starts. */
    fun indentOf(pos: class_2338) = Indent(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
}
