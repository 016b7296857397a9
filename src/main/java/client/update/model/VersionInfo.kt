/*
 * Holds one release entry read from JSON by Gson, where SerializedName maps snake_case keys such
 * as date_published onto shorter property names.
 */
package client.update.model

import com.google.gson.annotations.SerializedName
import kotlin.time.Instant
import ru.dargen.lorrinia.util.transform.KeepJson
import unnamed.Marker

@KeepJson
@Marker data class VersionInfo(
    @SerializedName("name") @Marker val name: String,
    @SerializedName("changelog") @Marker val changelog: String,
    @SerializedName("date_published") @Marker val stamp: Instant,
    @SerializedName("version_type") @Marker val type: String,
    @SerializedName("files") @Marker val files: List<FileInfo>,
) {

    /**
     * List.first throws NoSuchElementException when files is empty, so callers need at least one
     * file entry.
     */
    fun firstFile() = files.first()

    @KeepJson
    data class FileInfo(
        @SerializedName("url") @Marker val url: String,
        @SerializedName("filename") @Marker val filename: String
    )

}
