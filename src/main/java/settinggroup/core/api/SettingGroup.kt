/*
 * Holds settings, display entries and nested groups as a tree. The tree can be flattened into
 * layout widgets or scored against a search text, and fullId joins the optional namespace onto the
 * id.
 */
package settinggroup.core.api

import search.core.api.impl.base.Searchable

import booleans.util.convert.core.internal.shared.ops.BooleanInts.toInt as boolToInt

import zentetia.gui.widget.LayoutWidget

import app.state.property.delegate.observable.core.Setting

import unnamed.Marker

class SettingGroup @Marker constructor(
    @get:Marker val id: String,
    @get:Marker val name: String,
    @get:Marker val namespace: String?,
    @get:Marker val displayEntries: Set<Searchable>,
    @get:Marker val settings: Set<Setting<*>>,
    @get:Marker val groups: Set<SettingGroup>
) : Searchable {

    /**
     * Flattens all layout widgets from the registered settings of this group and all nested groups
     */
    @Marker
    fun flattenSettings(): List<LayoutWidget> {
        // Own widgets come first, followed by each nested group's flattened list in turn. Settings
        // that are not LayoutWidgets are dropped.
        return settings
            .mapNotNull { setting ->
                setting as? LayoutWidget
            }.plus(groups.flatMap { group -> group.flattenSettings() })
    }

    @Marker
    override fun `searchWidth`(text: String): Int {
        // Adds boolToInt of a case-insensitive name match to the scores of every display entry and
        // every nested group, so matches deeper in the tree raise this group's total.
        return boolToInt(name.contains(text, true))
            .plus(displayEntries.sumOf { entry -> entry.searchWidth(text) })
            .plus(groups.sumOf { group -> group.searchWidth(text) })
    }

    /**
     * For example, namespace "mod" and id "speed" give "mod.speed", and a null namespace gives
     * just the id.
     */
    @get:Marker
    val fullId: String
        get() = if (namespace != null) "$namespace.$id" else id
}
