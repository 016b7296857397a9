/*
 * This is the non-null Any type, so provide may not return null.
 */
package supply.contract.providers

typealias ProvidedValue = Any

/** Gives a value each time it is asked. */
interface ValueProvider {
    fun provide(): ProvidedValue
}
