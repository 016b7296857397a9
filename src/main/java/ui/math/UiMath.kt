/*
 * Shorthands that build Vec3 values for UI code, with every part defaulting to 0.0. vec and vec3
 * build the same thing under two names, and indent passes only the two planar parts.
 */
package ui.math

import app.math.Vec3

/** UI vectors: positions, sizes, paddings and alignment fractions of the node tree. */
typealias Indent = Vec3
typealias Size = Vec3

fun vec(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) = Vec3(x, y, z)
fun vec3(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) = Vec3(x, y, z)
fun indent(width: Double = 0.0, height: Double = 0.0) = Vec3(width, height)

/** A copy that the caller may change without touching the source. */
fun toVec3(source: Vec3) = source.copy()
