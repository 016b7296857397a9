/*
 * Reads and writes one setting value as JSON through streams, decoding against the stored
 * reflective Type rather than V, which is erased at run time. The name is passed on to
 * FileSettingHolder.
 */
package settings.storage.values.io.format.json.codec

import persistence.config.files.stores.base.FileSettingHolder
import util.text.parse.structured.tree.stream.json.decodeJsonFromStream
import util.text.parse.structured.tree.stream.json.encodeJsonToStream
import unnamed.Marker

import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

class TypedJsonCodec<V : Any>(
    val valueType: Type,
    name: String,
) : FileSettingHolder<V>(name) {

    @Marker override fun readFrom(input: InputStream): V = input.decodeJsonFromStream(valueType)

    @Marker override fun writeTo(out: OutputStream, value: V) = value.encodeJsonToStream(out)
}
