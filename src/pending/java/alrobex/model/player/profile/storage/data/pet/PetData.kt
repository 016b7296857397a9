package alrobex.model.player.profile.storage.data.pet

import pettypes.game.registry.content.feature.pet.type.PetType

import keys.common.registry.util.lookup.id.key.Keys

import com.google.gson.annotations.SerializedName

import ru.dargen.lorrinia.util.transform.KeepJson

/**
 * SerializedName fixes the JSON keys, so renaming these properties keeps stored data readable.
 */
@KeepJson
data class PetData(
    @SerializedName("pet")
    val pet: Keys.StringKey<PetType>,
    @SerializedName("level")
    val level: Int,
    @SerializedName("exp")
    val exp: Double,
    @SerializedName("energy")
    val energy: Double
) {
    companion object {
        // Two random sample pets, or none when no pet types are registered.
        fun list(): List<PetData> = when {
            PetType.pets.isEmpty() -> emptyList()
            else -> listOf(
                randomPet(), randomPet()
            )
        }

        /**
         * random() throws on an empty PetType.pets, so callers must check emptiness first, as
         * list() does.
         */
        fun randomPet(): PetData = PetData(
            PetType.pets.values.random().key,
            5,
            512.0,
            5.0
        )
    }
}
