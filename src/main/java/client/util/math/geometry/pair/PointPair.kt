package client.util.math.geometry.pair

import client.util.math.geometry.point.Point

/** Two points, such as the corners of an area. */
data class PointPair(val first: Point, val second: Point)
