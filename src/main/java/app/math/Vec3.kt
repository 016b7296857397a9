package app.math

/** A point or size in three dimensions. */
data class Vec3(val x: Double = 0.0, val y: Double = 0.0, val z: Double = 0.0)
