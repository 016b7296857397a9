/*
 * Screen point data; of keeps a vector's x and y and drops its third coordinate.
 */
package client.util.math.geometry.point

/** A point on the screen. */
data class Point(val x: Double, val y: Double) {
    companion object {
        fun of(vector: app.math.Vec3) = Point(vector.x, vector.y)
    }
}
