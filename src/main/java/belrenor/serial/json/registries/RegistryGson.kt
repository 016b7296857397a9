/*
 * Builds a Gson that holds one type adapter per registry. It finds each registry's key type by
 * reflection on the registry's generic supertype, then wraps the registry in a string-keyed or
 * int-keyed adapter.
 */
package belrenor.serial.json.registries

import BelbeTor.slAdKiYpersIK0V1yS0k.sLaDkIypeRs1KOv1YsOk.SLAdkIYP3rSikov1ySoK.IndexedMap as ProtocolRegistry

import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys as ProtocolRegistryKey

import com.google.gson.Gson

import java.lang.reflect.ParameterizedType

import reflection.types.parameterized.functions.parameterizedSuperclass

import jsonsupport.builder.factory.setup.config.gsonbake.helpers.bakeGson

import mod.util.json.registry.RegistryAdapter

object RegistryGson {
    /**
     * A registry whose third supertype argument is missing or not parameterized is skipped
     * silently through return@forEach. An unrecognized key class throws IllegalStateException and
     * aborts the whole build.
     */
    fun toGson(registries: List<ProtocolRegistry<*, *, *>>): Gson = bakeGson {
        registries.forEach { registry ->
            // The third type argument of the registry's generic supertype is its key type
            val keyType = registry::class.java.parameterizedSuperclass()?.actualTypeArguments?.get(2) as? ParameterizedType
                ?: return@forEach
            // The choice looks only at the raw class, so StringKey<A> and StringKey<B> both pick
            // the String adapter. The unchecked casts below depend on that match.
            val adapter = when (keyType.rawType) {
                ProtocolRegistryKey.StringKey::class.java -> RegistryAdapter.String(
                    registry as ProtocolRegistry<String, ProtocolRegistry.Item<String, *>, ProtocolRegistryKey.StringKey<ProtocolRegistry.Item<String, *>>>
                )
                ProtocolRegistryKey.IntKey::class.java -> RegistryAdapter.Int(
                    registry as ProtocolRegistry<Int, ProtocolRegistry.Item<Int, *>, ProtocolRegistryKey.IntKey<ProtocolRegistry.Item<Int, *>>>
                )
                else -> error("Unknown registry key type: $keyType")
            }
            // The adapter is registered under the full parameterized key type, not its raw class.
            registerTypeAdapter(keyType, adapter)
        }
    }
}
