/*
 * A mutable three-part vector whose arithmetic returns new instances. As a data class it compares
 * and hashes by x, y and z.
 */
package app.math

/** A point or size in three dimensions; the UI tree keeps positions, sizes, alignments and scales in it. */
data class Vec3(var x: Double = 0.0, var y: Double = 0.0, var z: Double = 0.0) {
    fun horizontal() = x
    /**
     * width and horizontal() both read x; vertical() reads y.
     */
    val width get() = x
    fun vertical() = y

    /**
     * The operands are left unchanged: (1, 2, 3) + (1, 1, 1) gives a new (2, 3, 4).
     */
    operator fun plus(other: Vec3) = Vec3(x + other.x, y + other.y, z + other.z)
    operator fun minus(other: Vec3) = Vec3(x - other.x, y - other.y, z - other.z)

    /** Fraction 0 gives this vector, 1 gives [to]. */
    fun lerp(to: Vec3, fraction: Double) =
        Vec3(MathUtil.lerp(x, to.x, fraction), MathUtil.lerp(y, to.y, fraction), MathUtil.lerp(z, to.z, fraction))

    companion object {
        fun zero() = Vec3()
        // A new vector on each read, because the fields are mutable and a shared zero could be
        // changed by one caller for all.
        val ZERO get() = Vec3()
        fun create() = zero()
    }
}
