/*
 * Holds one Gson that starts with the helper's defaults and is replaced as a whole each time
 * bakeGson runs.
 */
package gsonfactory.common.core.mod.util.json.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import jsonsupport.builder.factory.setup.config.gsonbake.helpers.bakeGson as baseGson

/** Holds the Gson that the mod's files are read and written with; the entry point configures it at start. */
object GsonFactory {
    var gson: Gson = baseGson {}
        private set

    /** Rebuilds [gson] with [configure] applied to its builder. */
    fun bakeGson(configure: GsonBuilder.() -> Unit) {
        // baseGson is the imported helper under another name, so this member does not call itself.
        gson = baseGson(configure)
    }
}
