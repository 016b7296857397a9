/*
 * Builds a Vec3 from numbers of any type by widening each to double, e.g. of(1, 2.5f, 3L) gives
 * (1.0, 2.5, 3.0).
 */
package app.math.util

import app.math.Vec3

/** Vectors from any numbers. */
object Vectors {
    fun of(x: Number, y: Number, z: Number) = Vec3(x.toDouble(), y.toDouble(), z.toDouble())
}
