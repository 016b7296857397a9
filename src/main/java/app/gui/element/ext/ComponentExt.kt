/*
 * Adds an extension that wraps any EasingFunction in a ReversedEasing.
 */
package app.gui.element.ext

import reversing.animation.easing.transform.ReversedEasing
import easings.animation.api.easing.function.EasingFunction

public fun EasingFunction.toReversedEasing(): ReversedEasing = ReversedEasing(this@toReversedEasing)
