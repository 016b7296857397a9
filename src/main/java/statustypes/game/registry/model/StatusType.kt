/*
 * Holds the display name of a status kind, readable only through getDisplayName.
 */
package statustypes.game.registry.model

/** A kind of status that a status line names. */
class StatusType(private val displayName: String) {
    fun getDisplayName() = displayName
}
