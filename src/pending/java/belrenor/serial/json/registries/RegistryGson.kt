package belrenor.serial.json.registries

import protocol.registry.storage.impl.ProtocolRegistry

import registrykeys.identity.lookup.kinds.typed.variants.defs.ProtocolRegistryKey

import com.google.gson.Gson

import java.lang.reflect.ParameterizedType

import reflectutil.generics.typeinfo.supertypes.genericSupertype

import jsonsupport.builder.factory.setup.config.gsonbake.helpers.bakeGson

import adapters.typeadapter.registryjson.codec.RegistryAdapter

object RegistryGson {
    fun toGson(registries: List<ProtocolRegistry<*, *, *>>): Gson = bakeGson {
        // Registries whose generic supertype is missing, or whose third type argument is not
        // parameterized, are skipped without an error.
        registries.forEach { registry ->
            // The third type argument of the registry's generic supertype is its key type
            val keyType = genericSupertype(registry::class.java)?.actualTypeArguments?.get(2) as? ParameterizedType
                ?: return@forEach
            // Only StringKey and IntKey registries get adapters; any other key type stops the
            // build with an IllegalStateException.
            val adapter = when (keyType.rawType) {
                ProtocolRegistryKey.StringKey::class.java -> RegistryAdapter.String(
                    registry as ProtocolRegistry<String, ProtocolRegistry.Item<String, *>, ProtocolRegistryKey.StringKey<ProtocolRegistry.Item<String, *>>>
                )
                ProtocolRegistryKey.IntKey::class.java -> RegistryAdapter.Int(
                    registry as ProtocolRegistry<Int, ProtocolRegistry.Item<Int, *>, ProtocolRegistryKey.IntKey<ProtocolRegistry.Item<Int, *>>>
                )
                else -> error("Unknown registry key type: $keyType")
            }
            // The adapter is keyed by the full parameterized key type, not its raw class.
            registerTypeAdapter(keyType, adapter)
        }
    }
}
