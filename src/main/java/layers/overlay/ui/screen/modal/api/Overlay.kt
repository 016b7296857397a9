/*
 * A holder needs just this one call to dismiss the overlay.
 */
package layers.overlay.ui.screen.modal.api

/** Something shown over a screen's content that can be closed. */
interface Overlay {
    fun close()
}
