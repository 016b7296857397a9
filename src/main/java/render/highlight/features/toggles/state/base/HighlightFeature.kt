/*
 * Gives each highlight feature a BooleanBranch keyed from its id, and enabled reads its value from
 * that branch by delegation.
 */
package render.highlight.features.toggles.state.base

import slAdk1yPERS1k0v1ysok.SLadkiyPeRsiKOviYs0K.SlaDKiyp3RS1k0v1ySOk.slADK1yPERSik0v1ySOk.sladK1YPerSiK0v1ySOk.sLADk1YPerSiKov1YsoK.slaDKIyP3RS1KOV1yS0k.BooleanBranch

abstract class HighlightFeature(id: String)  {

    val branch = BooleanBranch(true).apply {
        // For example, an id of "glow" yields the key "highlight-glow".
        this.key = "highlight-${id}"
    }

    val enabled: Boolean by branch

    abstract fun isEnabledValue(): Boolean

}
