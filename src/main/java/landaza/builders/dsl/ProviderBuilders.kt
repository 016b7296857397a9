/*
 * Adapts a lambda into a ValueProvider.
 */
package landaza.builders.dsl

import supply.contract.providers.ProvidedValue
import supply.contract.providers.ValueProvider

fun provider(block: () -> ProvidedValue): ValueProvider =
    object : ValueProvider {
        // Runs block afresh on every call, caching nothing.
        override fun provide(): ProvidedValue = block()
    }
