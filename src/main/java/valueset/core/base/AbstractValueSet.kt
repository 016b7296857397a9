/*
 * Two mutable fields: a tracking flag that starts off, and a list of values that starts empty.
 */
package valueset.core.base

/** A set of string values that a subclass fills once, with tracking switched on or off. */
abstract class AbstractValueSet {
    var isTrackingEnabled = false
    var values: List<String> = emptyList()
}
