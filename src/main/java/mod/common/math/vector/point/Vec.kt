/*
 * Builds a Vec3 from x and y alone, through Vec3's two-argument constructor.
 */
package mod.common.math.vector.point

import app.math.Vec3

/** `Vec.of(x, y)`: a point of the screen as the UI's vector. */
object Vec {
    fun of(x: Double, y: Double) = Vec3(x, y)
}
