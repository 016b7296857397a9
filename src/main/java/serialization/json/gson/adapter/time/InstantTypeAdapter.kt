/*
 * Converts kotlin.time.Instant to and from a JSON string through Gson. serialize writes the
 * instant's toString() text, and deserialize parses it back with Instant.parse.
 */
package serialization.json.gson.adapter.time

import jsonserialization.gson.adapters.core.api.codecs.JsonAdapter as JsonCodec

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type
import kotlin.time.Instant

class InstantTypeAdapter : JsonCodec<Instant> {

    override fun serialize(
        instant: Instant, type: Type, ctx: JsonSerializationContext
    ): JsonElement = ctx.serialize(instant.toString())

    /**
     * A non-string or malformed value makes asString or Instant.parse throw.
     */
    override fun deserialize(
        json: JsonElement, type: Type, ctx: JsonDeserializationContext
    ): Instant = Instant.parse(json.asString)

}
