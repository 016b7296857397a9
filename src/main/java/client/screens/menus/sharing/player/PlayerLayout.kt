/*
 * Builds a panel for sharing an entry from ShareManager's registry with either a typed player name
 * or the clan. One Binding links the parts: the dropdown in the selection row writes the chosen
 * entry into it, and both buttons in the button row read binding.value when clicked. The player
 * input suggests names through SuggestEvent, and the player button reads its query at click time.
 */
package client.screens.menus.sharing.player

import binding.ui.selection.Binding
import borders.ui.style.decoration.outline.Border
import buttonkit.core.api.ui.controls.button.builders.Buttons.button
import input.events.mouse.click.ClickEvent
import mod.client.render.node.event.SuggestEvent
import mod.client.render.node.base.core.Node as Container
import gui.builders.widgets.dropdown.dsl.DropdownWidget
import gui.builders.widgets.dropdown.dsl.dropdown as dropList
import client.feature.social.sync.share.api.model.SharedEntry
import events.node.bus.access.extension.helper.util.addEffect
import events.node.bus.access.extension.helper.util.eventBus
import widgets.forms.fields.autocomplete.AutocompleteInput
import layouts.core.ui.render.box.node.flow.NodeLayout as Layout
import palette.color.scheme.ui.style.standard.values.Palette
import players.online.names.tab.complete.lookup.cache.OnlinePlayers
import mod.client.render.node.widget.horizontal
import app.ui.layout.scope.container.horizontal.HorizontalScope
import mod.features.share.ShareManager
import tabinput.factory.widget.builder.tabInput
import mod.client.render.node.widget.text as label
import themes.ui.style.color.scheme.accent.current.Theme
import unnamed.Marker
import hud.api.widgets.base.feature.core.setPadding
import hud.api.widgets.base.feature.core.setSize
import hud.api.widgets.base.feature.core.setSpacing
import ui.math.vec

class PlayerLayout : Layout() {

    /**
     * This is a property initializer, so it runs before init and the input already exists when
     * selectionRow places it.
     */
    val playerTab: AutocompleteInput = addChild(
        tabInput(label = "Игрок") { configureTabInput(this) }
    )

    init {
        setFill(true)
        setBackground(Theme.background())
        setHoverBackground(Theme.background())
        setTextColor(Palette.text())
        setPadding(vec(13.0, 13.0))
        setSpacing(10.0)
        // The registry values are copied into a list once, when the panel is built, so entries
        // added to the registry later never show in the dropdown. Each entry is shown as a label
        // with its name, and the handler does nothing.
        val binding = Binding(
            ShareManager.registry.values.toList(),
            handler = ::ignoreResult,
            node = { label(it.name) }
        )
        // The selection row is added first, so the input and dropdown sit above the two buttons.
        addChild(horizontal { selectionRow(binding) })
        addChild(horizontal { buttonRow(binding) })
        addEffect(Border(Palette.border(), width = 3.0))
    }

    private fun configureTabInput(tab: AutocompleteInput) {
        tab.size().setX(130.0)
        tab.setHints(listOf(
            "§7Tab§f - найти игрока по имени",
            "§7Enter§F - применить имя игрока"
        ))
        // The completion list comes from onSuggest each time the input raises a SuggestEvent.
        tab.eventBus().on(SuggestEvent::class) { _, event -> onSuggest(event) }
        tab.addEffect(Border(Palette.inputBorder(), width = 1.0))
    }

    // Fills the completion list for the typed player name.
    @Marker
    private fun onSuggest(event: SuggestEvent) {
        // A query that starts with one fixed prefix, ignoring case, gets a single fixed
        // suggestion. Any other query, including an empty one, gets the results of
        // OnlinePlayers.tagsOf.
        when {
            event.query.startsWith("аноним", ignoreCase = true) -> event.results.add("Аноним гей")
            else -> event.results.addAll(OnlinePlayers.tagsOf(event.query))
        }
    }

    @Marker
    private fun Container.shareClanButton(binding: Binding<SharedEntry>) {
        setSize(vec(130.0, 16.0))
        // No player name: the entry is shared with the clan.
        eventBus().on(ClickEvent::class) { _, _ -> ShareManager.sendShare(binding.value, null) }
    }

    @Marker
    private fun ignoreResult(result: SharedEntry) {
    }

    @Marker
    private fun Container.sharePlayerButton(binding: Binding<SharedEntry>) {
        setSize(vec(130.0, 16.0))
        // The click handler only forwards to onShare, which decides whether anything is sent.
        eventBus().on(ClickEvent::class) { _, event -> onShare(binding, event) }
    }

    @Marker
    private fun onShare(binding: Binding<SharedEntry>, event: ClickEvent) {
        when {
            // A blank query such as "  " sends nothing. Any other query is passed exactly as
            // typed, without trimming.
            playerTab.query.isNotBlank() -> ShareManager.sendShare(binding.value, playerTab.query)
        }
    }

    @Marker
    private fun HorizontalScope.buttonRow(binding: Binding<SharedEntry>) {
        setFill(true)
        setPadding(vec())
        setSpacing(10.0)
        // Both buttons use the same binding, so they send whatever entry the dropdown holds at the
        // moment of the click.
        addChild(button("Поделиться с игроком") { sharePlayerButton(binding) })
        addChild(button("Поделиться с кланом") { shareClanButton(binding) })
    }

    @Marker
    private fun HorizontalScope.selectionRow(binding: Binding<SharedEntry>) {
        setFill(true)
        setPadding(vec())
        setSpacing(10.0)
        addChild(playerTab)
        addChild(dropList(binding, false) { dropdownItem(this) })
    }

    @Marker
    private fun dropdownItem(widget: DropdownWidget) {
        // The 130 width matches the input and the buttons.
        widget.size().setX(130.0)
    }
}
