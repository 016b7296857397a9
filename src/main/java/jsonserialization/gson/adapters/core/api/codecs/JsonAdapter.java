/*
 * One Gson adapter type that both serializes and deserializes T.
 */
package jsonserialization.gson.adapters.core.api.codecs;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public interface JsonAdapter<T> extends JsonSerializer<T>, JsonDeserializer<T> {
}
