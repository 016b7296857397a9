/*
 * Builds the settings screen from a list of menus. Its group list and rows are rebuilt whenever
 * the search text or the selected index differs from what was last shown. Groups are matched
 * through their SettingGroup form, and the selected index is written back through the given
 * property. Rows are listed recursively, and a matching group name shows everything below it.
 */
package interfacelayer.screens.settingsui.menus.widgets.panels.editor

import app.settings.menu.SettingsMenu
import client.events.widgets.editor.handler.HudEditor
import entry.menu.model.MenuEntry
import config.screen.setting.element.entry.impl.SettingElementEntry
import mod.client.render.node.base.core.Node
import mod.client.render.node.style.style
import mod.client.render.node.widget.horizontal
import mod.client.render.node.widget.text
import mod.client.render.node.widget.vertical
import mod.client.ui.screen.overlay.blur.BlurScreen
import settinggroup.core.api.SettingGroup
import textinput.editing.fieldbase.abstracts.caret.commit.focus.TextInput
import ui.math.vec
import ui.navigation.requests.exit.widgets.closing.actions.ExitRequest
import kotlin.reflect.KMutableProperty0

/**
 * The settings menu: a search field, the groups' names (a click selects one, kept in [selected]) and the
 * selected group's rows and sub-groups, each row its name and its settings' widgets, and the button that opens
 * the widget editor. The search keeps the groups and rows that match it; the wheel scrolls the rows. Leaving the screen posts an [ExitRequest] to all its elements.
 */
class SettingsScreen(private val selected: KMutableProperty0<Int>, menus: List<SettingsMenu>) : BlurScreen("settings") {
    private val search = addChild(TextInput("", "Поиск").apply { position = vec(10.0, 10.0) })
    private val groupList = addChild(vertical { position = vec(10.0, 30.0); spacing = 0.0 })
    private val rows = addChild(vertical { position = vec(130.0, 10.0) })
    private val editor = addChild(text("Редактор виджетов") { position = vec(370.0, 10.0); style { click { HudEditor.openWidgetEditor() } } })
    /**
     * groups and found are index-aligned: found[i] is the SettingGroup form of groups[i], used
     * only for matching.
     */
    private val groups = menus.map { it.toMenuEntry() }
    private val found = groups.map { it.toGroup(null) }
    /**
     * Holds the query and selection last built; it is null until the first update, so that update
     * always rebuilds.
     */
    private var shown: Pair<String, Int>? = null

    /**
     * Scroll example: with the screen 300 high and the rows 400 high, y stays between -110 and 10,
     * so the last row stops at 290; rows 100 high are held at y 10.
     */
    init {
        exitOnRemove()
        // The wheel scrolls the rows, from their top down to their last row 10 above the screen's (the window's) bottom.
        rows.style { mouseScroll { position = vec(130.0, (position.y + it.vertical * 20).coerceIn(minOf(10.0, this@SettingsScreen.size.y - 10.0 - size.y), 10.0)) } }
    }

    override fun update() {
        val query = search.query
        // Comparing the pair avoids a rebuild every frame; a click that sets selected is picked up
        // here on the next update.
        if (shown != query to selected.get()) rebuild(query)
        super.update()
    }

    private fun rebuild(query: String) {
        val matching = groups.indices.filter { found[it].searchWidth(query) > 0 }
        // If the selection no longer matches, the first matching group is chosen; with no match
        // the index stays unchanged and no rows are shown.
        if (selected.get() !in matching) matching.firstOrNull()?.let { selected.set(it) }
        // Recorded after the selection is adjusted, so that adjustment does not trigger another
        // rebuild.
        shown = query to selected.get()
        rows.position = vec(130.0, 10.0)
        // Copies are iterated because removing children changes the lists.
        groupList.children.toList().forEach { groupList.remove(it) }
        rows.children.toList().forEach { rows.remove(it) }
        matching.forEach { index ->
            groupList.addChild(text((if (index == selected.get()) "§e" else "") + groups[index].name) {
                style { click { selected.set(index) } }
            })
        }
        if (selected.get() in matching) addGroup(groups[selected.get()], query)
    }

    /** The group's rows and sub-groups that match the query; all of them when the group's name does. */
    private fun addGroup(group: MenuEntry, query: String) {
        // Example: query "sound" on a group named "Sounds" lists every row and sub-group, and each
        // sub-group recurses with an empty query, which every name contains.
        val all = group.name.contains(query, true)
        group.groups.filter { all || it.searchWidth(query) > 0 }.forEach { rows.addChild(row(it)) }
        group.entries.filter { all || it.toGroup(null).searchWidth(query) > 0 }.forEach {
            rows.addChild(text("§7" + it.name))
            addGroup(it, if (all) "" else query)
        }
    }

    /**
     * Elements whose createElement result is not a Node are left out of the row.
     */
    private fun row(entry: SettingElementEntry) = horizontal {
        addChild(text(entry.name))
        entry.elements.mapNotNull { it.createElement() as? Node }.forEach { addChild(it) }
    }
}

/** The group as the search and the widget editor see it, its sub-groups under its id. */
fun MenuEntry.toGroup(namespace: String?): SettingGroup =
    SettingGroup(id, name, namespace, groups, settings, entries.map { it.toGroup(if (namespace != null) "$namespace.$id" else id) }.toSet())
