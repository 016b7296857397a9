/*
 * Maps a named setting to a file in the config directory; read and write open a stream on that
 * file, pass it to the subclass's readFrom or writeTo, and close it through use even if they
 * throw.
 */
package persistence.config.files.stores.base

import java.io.InputStream
import java.io.OutputStream
import kotlin.io.path.inputStream
import kotlin.io.path.outputStream

import settings.api.core.model.values.holders.contract.SettingHolder

import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors

abstract class FileSettingHolder<V>(override val name: String) : SettingHolder<V> {

    // Backing file of this holder, inside the mod's config folder.
    val path = BackgroundExecutors.configDir.resolve(name)

    override fun read(): V = path.inputStream().use { readFrom(it) }

    /**
     * With no open options the file is created if absent and truncated first.
     */
    override fun write(value: V) = path.outputStream().use { writeTo(it, value) }

    abstract fun readFrom(stream: InputStream): V

    abstract fun writeTo(stream: OutputStream, value: V)

}
