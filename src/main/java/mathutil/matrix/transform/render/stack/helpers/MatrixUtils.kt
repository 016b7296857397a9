package mathutil.matrix.transform.render.stack.helpers

import app.math.Vec3

import net.minecraft.class_4587

import org.joml.Matrix4f
import org.joml.Vector3f

import unnamed.Marker

// Shared instances reused by the getters below instead of allocating new ones.
private val scratchVector = Vector3f()
private val scratchVec3 = Vec3()

// Rotates around the Y axis first, then the X axis, then the Z axis.
@Marker
fun class_4587.rotateXYZ(yaw: Double = 0.0, pitch: Double = 0.0, roll: Double = 0.0): Matrix4f {
    // Angles are in radians, as JOML expects.
    val mat = modelMatrix
    mat.rotate(yaw.toFloat(), 0.0f, 1.0f, 0.0f)
    mat.rotate(pitch.toFloat(), 1.0f, 0.0f, 0.0f)
    return mat.rotate(roll.toFloat(), 0.0f, 0.0f, 1.0f)
}

@get:Marker
val class_4587.modelMatrix
    get() = method_23760().method_23761()

@get:Marker
val class_4587.modelPosition: Vec3
    get() {
        // Also returns a shared instance; copy it before calling again to keep it.
        val pos = transformOrigin
        scratchVec3.x = pos.x.toDouble()
        scratchVec3.y = pos.y.toDouble()
        scratchVec3.z = pos.z.toDouble()
        return scratchVec3
    }

/**
 * Reset to zero on each call so the old result is not transformed again; the returned vector is
 * shared and replaced by the next call.
 */
@get:Marker
val class_4587.transformOrigin: Vector3f
    get() = modelMatrix.transformPosition(scratchVector.set(0.0f))
