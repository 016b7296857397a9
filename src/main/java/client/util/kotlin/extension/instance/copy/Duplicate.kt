package client.util.kotlin.extension.instance.copy

import client.util.math.geometry.point.Point

/** A separate point with the same coordinates. */
fun Point.duplicate() = copy()
