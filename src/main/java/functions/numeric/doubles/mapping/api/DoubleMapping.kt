/*
 * Single-method interface, so a lambda can map one double to another.
 */
package functions.numeric.doubles.mapping.api

/** Maps one double value to another. */
fun interface DoubleMapping {
    fun get(value: Double): Double
}
