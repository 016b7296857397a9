/*
 * Decodes JSON text into a given reflected type through the shared Gson; the result may be null.
 */
package core.shared.common.util.data.format.json

import common.lib.data.format.serial.json.convert.gson
import java.lang.reflect.Type

/** JSON text to a value of a given type, with the mod's shared Gson. */
object GsonHelper {
    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson(json, type)
}
