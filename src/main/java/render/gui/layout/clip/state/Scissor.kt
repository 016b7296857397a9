/*
 * Mutable holder for two nullable Vec3 values and four Boolean flags.
 */
package render.gui.layout.clip.state

import app.math.Vec3

/**
 * size has no default, so every constructor call must pass it, even as null.
 */
data class Scissor(var indent: Vec3? = null, var size: Vec3?, var stacking: Boolean = true, var total: Boolean = false, var disable: Boolean = false, var frozen: Boolean = false)
