/*
 * An adapter for one MapHolder subtype, given by class at construction. Writing hands the holder's
 * map to Gson's serialization context. Reading parses the JSON into a Map and passes it to the
 * subtype's constructor, so the holder itself never appears in the JSON.
 */
package app.data.serialization;

import app.data.common.MapHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import java.lang.reflect.Type;
import java.util.Map;
import jsonserialization.gson.adapters.core.api.codecs.JsonAdapter;

/** Writes a map holder as its map's JSON object and reads one back through the holder type's map constructor. */
public class MapHolderSerializer<T extends MapHolder> implements JsonAdapter<T> {
	private final Class<T> type;

	public MapHolderSerializer(Class<T> type) {
		this.type = type;
	}

	@Override
	public JsonElement serialize(T holder, Type typeOfSrc, JsonSerializationContext context) {
		return context.serialize(holder.map);
	}

	@Override
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		try {
			// getConstructor finds only a public constructor taking exactly a Map; a subtype
			// without one fails here with NoSuchMethodException.
			return type.getConstructor(Map.class).newInstance((Map) context.deserialize(json, Map.class));
		} catch (ReflectiveOperationException e) {
			// Any reflective failure, including an exception thrown inside the constructor, comes
			// out unchecked as IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
