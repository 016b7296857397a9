/*
 * Writes a Duration as its toString text through Gson and reads it back with Duration.parse.
 */
package app.json.duration

import jsonserialization.gson.adapters.core.api.codecs.JsonAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal class DurationAdapter: JsonAdapter<Duration> {
    override fun serialize(value: Duration, type: Type, ctx: JsonSerializationContext): JsonElement = ctx.serialize(value.toString())
    /**
     * Throws if the element is not a string that Duration.parse accepts, such as 1h 30m from
     * serialize.
     */
    override fun deserialize(json: JsonElement, type: Type, ctx: JsonDeserializationContext): Duration = Duration.parse(json.asString)
}
