package client.feature.social.sync.share.api.model

import app.state.property.delegate.observable.core.Setting
import java.lang.reflect.Type

/** A share of any entry type, as the share menu lists them. */
typealias SharedEntry = Share<*>

data class Share<T>(
    val id: String,
    val name: String,
    val type: Type,
    val setting: Setting<Boolean>,
    val supply: () -> T,
    val consume: (String, T) -> Unit
) {
    /**
     * Key becomes "share-" plus id; copy() re-runs this on construction.
     */
    init {
        setting.id = "share-$id"
    }
}
