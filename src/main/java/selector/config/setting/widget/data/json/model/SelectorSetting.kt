/*
 * Stores a selector setting as a map from pairs of integers to item models, read and written by
 * Gson.
 */
package selector.config.setting.widget.data.json.model

import items.model.json.entity.ItemModel

import com.google.gson.annotations.SerializedName

import ru.dargen.lorrinia.util.transform.KeepJson

@KeepJson
data class SelectorSetting(
    @SerializedName("items")
    val items: Map<Pair<Int, Int>, ItemModel>
)
