package vectorconvert.util.math.convert

import app.math.Vec3

/** A copy of the vector, free to change. */
fun vecOf(vector: Vec3) = vector.copy()
