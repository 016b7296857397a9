/*
 * Adapts a function taking context and element into a Gson deserializer; the target type is
 * ignored and null arguments throw.
 */
package jsonsupport.adapters.gsonbridge.functional.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

fun settingsDeserializer(serializer: (context: JsonDeserializationContext, element: JsonElement) -> Any?) =
    JsonDeserializer<Any?> { element, _, context -> serializer.invoke(context!!, element!!) }
