/*
 * Because this is a fun interface, a lambda that takes a percent can be passed wherever one is
 * expected.
 */
package mod.api.math.operation

/** A value computed from a percent. */
fun interface DoubleOperation {
    fun get(percent: Double): Double
}
