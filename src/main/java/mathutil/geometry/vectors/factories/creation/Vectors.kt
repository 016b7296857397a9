package mathutil.geometry.vectors.factories.creation

import app.math.Vec3

import net.minecraft.class_2338

import unnamed.Marker

/**
 * Creates [Vec3] from separate components
 * with 0.0 as default value.
 */
@Marker
public fun createVec(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0): Vec3 = Vec3(x,y,z)

/**
 * Creates [Vec3] from a block position.
 */
@Marker
public fun vec(pos: class_2338): Vec3 = Vec3(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
