/*
 * Converts registry keys to and from JSON for Gson. A key is written as its id, and an id that is
 * read back is turned into a key through the registry. Subclasses supply only parseId, which reads
 * a text id or an integer id from the element.
 */
package mod.util.json.registry

import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap

import jsonserialization.gson.adapters.core.api.codecs.JsonAdapter as KeyJsonAdapter

import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type

public abstract class RegistryAdapter<Id, Item : IndexedMap.Item<Id, *>>(
  public val registry: IndexedMap<Id, Item, out Keys<Id, Item>>
) : KeyJsonAdapter<Keys<Id, Item>> {
    
    public abstract fun parseId(json: JsonElement): Id
    
    public override fun serialize(
        key: Keys<Id, Item>, type: Type, ctx: JsonSerializationContext
      ): JsonElement {
        
        // Only the id is written, so reading it back needs the same registry to know that id.
        return ctx.serialize(key.id)
      }
    
    public override fun deserialize(
        json: JsonElement, type: Type, ctx: JsonDeserializationContext
      ): Keys<Id, Item> {
        
        // The raw id is parsed first, and keyOf then turns it into the registry's key.
        return registry.keyOf(parseId(json))
      }

    /**
     * The nested names shadow the built-in String and Int, so those types are written as
     * kotlin.String and kotlin.Int.
     */
    public class String<Item : IndexedMap.Item<kotlin.String, *>>(
      registry: IndexedMap<kotlin.String, Item, out Keys<kotlin.String, Item>>
    ) : RegistryAdapter<kotlin.String, Item>(registry) {
        
        public override fun parseId(json: JsonElement): kotlin.String {
          return json.asString
        }
    }

    public class Int<Item : IndexedMap.Item<kotlin.Int, *>>(
      registry: IndexedMap<kotlin.Int, Item, out Keys<kotlin.Int, Item>>
    ) : RegistryAdapter<kotlin.Int, Item>(registry) {
        
        public override fun parseId(json: JsonElement): kotlin.Int {
          return json.asInt
        }
    }
}
