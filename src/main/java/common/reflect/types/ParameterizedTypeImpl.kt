/*
 * Builds a generic type at runtime from a raw type and its type arguments, so reflection code can
 * describe types like a list of strings; the owner type is always null.
 */
package common.reflect.types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(
    val type: Type,
    vararg val parameters: Type
) : ParameterizedType {

    override fun getActualTypeArguments(): Array<out Type> {
        return parameters
    }

    override fun getRawType(): Type {
        return type
    }

    override fun getOwnerType(): Nothing? {
        return null
    }

    override fun toString(): String {
        // Only the raw type goes through nameOf; arguments use their own toString, so List with a
        // String argument prints java.util.List<class java.lang.String>.
        return "${nameOf(type)}<${parameters.joinToString(", ") { it.toString() }}>"
    }

    companion object {
        // Classes print their binary name, any other type falls back to toString().
        private fun nameOf(type: Type): String {
            return (type as? Class<*>)?.name ?: type.toString()
        }
    }
}
