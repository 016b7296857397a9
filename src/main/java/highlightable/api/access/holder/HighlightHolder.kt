/*
 * Declares one mutable, nullable highlight entry for each holder.
 */
package highlightable.api.access.holder

import render.world.highlight.entry.base.HighlightEntry

/** The highlight slot that the mixins give every entity and block entity. */
interface HighlightHolder {
    var highlight: HighlightEntry?
}
