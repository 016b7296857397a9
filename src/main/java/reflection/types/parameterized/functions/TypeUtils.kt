/*
 * Builds reflection Type objects for generic types such as List<T>, which a plain class literal
 * cannot express.
 */
package reflection.types.parameterized.functions

import com.google.gson.reflect.TypeToken

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import common.reflect.types.ParameterizedTypeImpl

import unnamed.Marker

@Marker inline fun <reified T : Any> listTypeOf(type: Type = T::class.java) = parameterizedType(List::class.java, type)
@Marker fun parameterizedType(type: Type, vararg parameters: Type) = ParameterizedTypeImpl(type, *parameters)
@Marker fun Class<*>.parameterizedSuperclass() = this.genericSuperclass as? ParameterizedType

/**
 * The anonymous TypeToken subclass keeps T in its generic superclass, so Gson can read back the
 * full parameterized type.
 */
@Marker inline fun <reified T> tokenType() = object: TypeToken<T>() { }.type
