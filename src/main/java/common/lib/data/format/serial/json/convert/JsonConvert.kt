package common.lib.data.format.serial.json.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson = Gson()

fun Any?.toJson(): String = gson.toJson(this)

inline fun <reified T> String.fromJson(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)
