/*
 * Kotlin shorthands over the shared Gson; fromJson's TypeToken keeps T's generic arguments, so a
 * List<Foo> is read as one.
 */
package common.lib.data.format.serial.json.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gsonfactory.common.core.mod.util.json.gson.GsonFactory

/** The mod's shared Gson, as the entry class bakes it. */
val gson: Gson get() = GsonFactory.gson

fun Any?.toJson(): String = gson.toJson(this)

inline fun <reified T> String.fromJson(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)
