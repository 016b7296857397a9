package indents.client.gui.layout.compute

import net.minecraft.class_2338
import ui.math.Indent

/** Indents from the game's coordinates and window. */
object Indents {
    /** The corner of a block, where its shape's outline starts. */
    fun indentOf(pos: class_2338) = Indent(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())

    /** The HUD's indent for a scaled window size: large windows keep the HUD further from the edges. */
    fun fromScreenSize(width: Int, height: Int): Indent? = if (width >= 640 && height >= 360) Indent(10.0, 10.0) else null
}
