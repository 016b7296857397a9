/*
 * Fills a layout with one coloured text child per fetched release, built once when the list is
 * constructed.
 */
package changelog.screen.view.list.ui.panel.impl

import layouts.core.ui.render.box.node.flow.NodeLayout
import mod.client.render.node.widget.text
import mod.update.version.UpdateNotifier

/** The changelog: each fetched release, newest first, its name and date over its changes; empty while no fetch has ended within a second. */
class UpdateList : NodeLayout() {
    init {
        // Any exception thrown while awaiting the versions gives an empty list, so the layout is
        // left without children.
        for (version in runCatching { UpdateNotifier.fetcher.awaitVersions() }.getOrDefault(emptyList())) {
            // Only the part of the stamp's text before the first 'T' is shown; a stamp with no 'T'
            // is shown whole.
            addChild(text("§e${version.name} §7${version.stamp.toString().substringBefore('T')}\n§f${version.changelog}"))
        }
    }
}
