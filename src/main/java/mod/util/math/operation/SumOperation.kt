/*
 * Adds the results of two operations for the same percent; if they give 0.25 and 0.5, the sum is
 * 0.75.
 */
package mod.util.math.operation

import mod.api.math.operation.DoubleOperation

import unnamed.Marker

class SumOperation @Marker constructor(
    @get:Marker
    val first: DoubleOperation,
    @get:Marker
    val second: DoubleOperation
) : DoubleOperation {
    @Marker
    override fun get(percent: Double): Double {
        return first.get(percent) + second.get(percent)
    }
}
