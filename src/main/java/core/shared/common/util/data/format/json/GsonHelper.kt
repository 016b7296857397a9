package core.shared.common.util.data.format.json

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON text to values, with one shared [Gson]. */
object GsonHelper {
    val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson(json, type)
}
