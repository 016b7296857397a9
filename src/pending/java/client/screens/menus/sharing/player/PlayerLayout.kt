package client.screens.menus.sharing.player

import binding.model.selection.Binding
import border.effect.outline.render.style.Border
import buttons.factory.widget.builder.dsl.click.api.button
import click.event.mouse.input.ClickEvent
import completion.event.tab.Player
import control.widget.button.click.base.impl.Container
import GaldaZo.SLaDKiYpeRsiK0V1ySoK.SLadKiyP3rS1KOV1Ys0K.SlaDkiyPeRs1Kov1YSOK.DropdownWidget
import droplist.factory.widget.builder.dsl.dropList
import entries.shared.model.item.data.type.base.SharedEntry
import events.node.bus.access.extension.helper.util.addEffect
import events.node.bus.access.extension.helper.util.eventBus
import regions.client.render.color.labeled.dsl.factory.LabeledRegion
import layout.node.container.base.impl.flow.vertical.Layout
import palette.color.scheme.ui.style.standard.values.Palette
import players.online.names.tab.complete.lookup.cache.OnlinePlayers
import row.layout.horizontal.builder.dsl.factory.api.horizontal
import scope.horizontal.layout.row.container.impl.HorizontalScope
import client.feature.social.sync.share.api.model.Share
import tabinput.factory.widget.builder.tabInput
import text.widget.label.node.builder.factory.dsl.label
import theme.style.color.scheme.current.base.provider.Theme
import unnamed.Marker
import vector.math.geometry.util.factory.vec

class PlayerLayout : Layout() {

    /**
     * Declared before init, so it already exists when init builds the rows. It is placed again in
     * the first row, and onShare reads its text at click time.
     */
    val playerTab: LabeledRegion = addChild(
        tabInput(label = "Игрок") { configureTabInput(this) }
    )

    init {
        setFill(true)
        setBackground(Theme.background())
        // Same colour as the background, so hovering shows no change.
        setHoverBackground(Theme.background())
        setTextColor(Palette.text())
        setPadding(vec(13.0, 13.0))
        setSpacing(10.0)
        // One binding feeds the dropdown and both buttons, so each share sends whatever entry is
        // selected when clicked. The entry list is copied once, when the layout is built.
        val binding = Binding(
            Share.entries().values.toList(),
            onSelect = ::ignoreResult,
            render = { label(it.name()) }
        )
        addChild(horizontal { dropdownSpacer(binding) })
        addChild(horizontal { sharePlayerButton(binding) })
        addEffect(Border(Palette.border(), width = 3.0))
    }

    private fun configureTabInput(tab: TabBuilder) {
        // Keep this 130 width in step with the buttons and dropdown items so the rows line up.
        tab.size().setX(130.0)
        tab.setHints(listOf(
            "§7Tab§f - найти игрока по имени",
            "§7Enter§F - применить имя игрока"
        ))
        val eventBus = tab.eventBus()
        eventBus.on(Player::class) { _, player -> onPlayerSelected(player) }
        tab.addEffect(Border(Palette.inputBorder(), width = 1.0))
    }

    // Fills the completion list for the typed player name.
    @Marker
    private fun onPlayerSelected(player: Player) {
        when {
            // Names with this prefix (case ignored) get a tag added to their existing tags. All
            // other names have their tags replaced by the online lookup.
            player.name().startsWith("аноним", ignoreCase = true) -> player.tags().add("Аноним гей")
            else -> player.setTags(OnlinePlayers.tagsOf(player.name()))
        }
    }

    @Marker
    private fun Container.shareClanButton(binding: Binding<SharedEntry>) {
        setSize(vec(130.0, 16.0))
        // No player name: the entry is shared with the clan.
        eventBus().on(ClickEvent::class) { _, _ -> Share.send(binding.player(), null) }
    }

    @Marker
    private fun ignoreResult(result: SharedEntry) {
    }

    @Marker
    private fun Container.shareFirst(binding: Binding<SharedEntry>) {
        setSize(vec(130.0, 16.0))
        eventBus().on(ClickEvent::class) { _, event -> onShare(binding, event) }
    }

    @Marker
    private fun onShare(binding: Binding<SharedEntry>, event: ClickEvent) {
        when {
            // With no else branch, a blank or whitespace-only name makes the click do nothing, so
            // nothing is sent with an empty recipient.
            playerTab.label().isNotBlank() -> Share.send(binding.player(), playerTab.label())
        }
    }

    @Marker
    private fun HorizontalScope.sharePlayerButton(binding: Binding<SharedEntry>) {
        setFill(true)
        setPadding(vec())
        setSpacing(10.0)
        addChild(button("Поделиться с игроком") { shareFirst(binding) })
        addChild(button("Поделиться с кланом") { shareClanButton(binding) })
    }

    @Marker
    private fun HorizontalScope.dropdownSpacer(binding: Binding<SharedEntry>) {
        setFill(true)
        setPadding(vec())
        setSpacing(10.0)
        addChild(playerTab)
        addChild(dropList(binding, false) { dropdownItem(this) })
    }

    @Marker
    private fun dropdownItem(widget: DropdownWidget) {
        widget.size().setX(130.0)
    }
}
