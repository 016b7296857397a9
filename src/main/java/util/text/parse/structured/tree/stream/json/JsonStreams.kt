package util.text.parse.structured.tree.stream.json

import com.google.gson.JsonParseException
import gsonfactory.common.core.mod.util.json.gson.GsonFactory
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

/** Reads one JSON value of [type] with the mod's Gson; an empty stream throws JsonParseException. */
fun <V> InputStream.decodeJsonFromStream(type: Type): V =
    reader(Charsets.UTF_8).use { GsonFactory.gson.fromJson<V>(it, type) } ?: throw JsonParseException("empty JSON")

/** Writes this value as JSON with the mod's Gson and closes [out]. */
fun Any.encodeJsonToStream(out: OutputStream) = out.writer(Charsets.UTF_8).use { GsonFactory.gson.toJson(this, it) }
