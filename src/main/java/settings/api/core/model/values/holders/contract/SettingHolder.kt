/*
 * Contract for a named value that can be read back and replaced.
 */
package settings.api.core.model.values.holders.contract

/** A value kept under a file name: read gives it back, write replaces it. */
interface SettingHolder<V> {
    val name: String

    fun read(): V

    fun write(value: V)
}
