/*
 * Both methods take the same block state, so one rule decides which states it outlines and in what
 * colour.
 */
package mod.client.feature.overlay.rule

import app.color2.Color
import net.minecraft.class_2680

/** A rule of a block-scan overlay: the block states it outlines, and the colour of their outline. */
interface BlockRule {
    fun matches(state: class_2680): Boolean

    fun colorOf(state: class_2680): Color
}
