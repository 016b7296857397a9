/*
 * Holds a pet's saved state in Gson-mapped fields. The pet is kept as a registry key, which
 * PetKeys writes as its id and reads back through the pet registry. The companion builds sample
 * data: list() gives two random pets, each at level 5 with fixed exp and energy.
 */
package alrobex.model.player.profile.storage.data.pet

import client.feature.protocol.registry.data.pet.item.PetItem as PetType

import keyroot.registrycore.lookup.entry.identity.typing.keys.Keys

import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import mod.util.json.registry.RegistryAdapter

import ru.dargen.lorrinia.util.transform.KeepJson

@KeepJson
data class PetData(
    @SerializedName("pet")
    @JsonAdapter(PetData.PetKeys::class)
    val pet: Keys.StringKey<PetType>,
    @SerializedName("level")
    val level: Int,
    @SerializedName("exp")
    val exp: Double,
    @SerializedName("energy")
    val energy: Double
) {
    /** Pet keys in JSON: their ids, read back through the pet registry. */
    class PetKeys : JsonSerializer<Keys<String, PetType>> by RegistryAdapter.String(PetType), JsonDeserializer<Keys<String, PetType>> by RegistryAdapter.String(PetType)

    fun pet() = pet
    fun level() = level
    /** The pet's energy. */
    fun energy() = energy

    companion object {
        // Two random sample pets, or none when no pet types are registered.
        fun list(): List<PetData> = when {
            // randomPet() picks with random(), which throws on an empty collection, so the empty
            // case returns early.
            PetType.isEmpty() -> emptyList()
            else -> listOf(
                randomPet(), randomPet()
            )
        }

        /**
         * Each call draws on its own, so both pets in list() may share one type.
         */
        fun randomPet(): PetData = PetData(
            PetType.values.random().key(),
            5,
            512.0,
            5.0
        )
    }
}
