/*
 * create and offset build identical vectors, with every part defaulting to 0.0; only their names
 * differ.
 */
package vectors.common.math.util.factory

import app.math.Vec3

/** Vectors by named parts: sizes with [create], shifts with [offset]. */
object Vec3Factory {
    fun create(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) = Vec3(x, y, z)

    fun offset(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) = Vec3(x, y, z)
}
