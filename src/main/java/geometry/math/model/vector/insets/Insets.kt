/*
 * Builds an inset vector. With one argument, y defaults to x, so of(4.0) gives 4 on all sides.
 */
package geometry.math.model.vector.insets

import app.math.Vec3

/** Room around a node: [x] on the left and right, [y] above and below. */
object Insets {
    fun of(x: Double = 0.0, y: Double = x) = Vec3(x, y)
}
