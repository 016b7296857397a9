/*
 * Serializable transform settings with an enabled flag and align, origin and scale vectors, each
 * under its JSON name; unset vectors get a default cached on first read.
 */
package lorrinia.core.render.node.settings.transform.config

import app.math.Vec3

import ui.math.vec3

import com.google.gson.annotations.SerializedName

import ru.dargen.lorrinia.util.transform.KeepJson

import unnamed.Marker

@KeepJson
class Transform @Marker constructor(
    enabled: Boolean,
    align: Vec3,
    origin: Vec3,
    scale: Vec3 
) {

    // Vector values that were left unset fall back to a default on first read
    @SerializedName("scale")
    var scale: Vec3 = scale
        get() = field ?: vec3(1.0, 1.0, 1.0).also { field = it }

    /**
     * Origin and align default to Vec3.create(); storing it back makes later reads return that
     * same instance.
     */
    @SerializedName("origin")
    var origin: Vec3 = origin
        get() = field ?: Vec3.create().also { field = it }

    @SerializedName("align")
    var align: Vec3 = align
        get() = field ?: Vec3.create().also { field = it }

    @SerializedName("enabled")
    var enabled: Boolean = enabled


}
