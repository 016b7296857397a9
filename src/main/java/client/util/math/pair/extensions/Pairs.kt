/*
 * Infix helpers that build a PointPair from a receiver point and a second point, optionally
 * duplicating the second.
 */
package client.util.math.pair.extensions

import client.util.math.geometry.point.Point

import client.util.math.geometry.pair.PointPair

import client.util.kotlin.extension.instance.copy.duplicate

infix fun Point.pairWith(second: Point): PointPair {
    return PointPair(this, second)
}

// Pairs this point with a duplicate of [second].
infix fun Point.pairWithDuplicate(second: Point): PointPair {
    // Only the second point is duplicated; the receiver is passed in unchanged.
    return PointPair(this, second.duplicate())
}
