package app.gui.element.ext

import reversing.animation.easing.transform.ReversedEasing
import easings.animation.api.easing.function.ConfigEvent as Easing

/**
 * Wraps this easing; every call creates a new ReversedEasing instance.
 */
public fun Easing.toReversedEasing(): ReversedEasing = ReversedEasing(this@toReversedEasing)
