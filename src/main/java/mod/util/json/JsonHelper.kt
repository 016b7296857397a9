/*
 * Wraps the shared Gson in two calls. fromJson returns an untyped value, so callers cast it to the
 * type they passed.
 */
package mod.util.json

import gsonfactory.common.core.mod.util.json.gson.GsonFactory
import java.lang.reflect.Type

/** JSON text to and from values, with the mod's Gson. */
object JsonHelper {
    fun toJson(value: Any?): String? = GsonFactory.gson.toJson(value)

    fun fromJson(json: String, type: Type): Any? = GsonFactory.gson.fromJson(json, type)
}
