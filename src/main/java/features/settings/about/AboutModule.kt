/*
 * Builds the "about" feature's settings page, with an updates section and a socials section. The
 * updates section has a notification toggle and a button that opens the update list in a modal.
 * The socials section adds one element group per Module, each holding a 16×16 icon texture. The
 * icon's style modifier group opens the module on click and swaps its background between two theme
 * colors on hover.
 */
package features.settings.about

import modaldsl.ui.builder.overlay.modal

import widgets.core.element.style.modifier.scope.dsl.group

import styling.api.modifier.Style

import ui.math.vec as size

import options.entry.dsl.component

import graphics.element.image.texture.Texture

import social.network.api.core.model.link.types.Module

import themes.ui.style.color.scheme.accent.current.Theme

import render.widget.factory.dsl.build

import changelog.screen.view.list.ui.panel.impl.UpdateList

import config.option.setting.value.types.toggle.bool.BooleanSettingDelegate

import mod.client.render.node.base.core.Element

import app.settings.menu.SettingsMenu

import app.feature.Feature

import unnamed.Marker

internal object AboutModule : Feature("О моде", "about") {
  val updateNotify by BooleanSettingDelegate()

  @Marker
  override fun SettingsMenu.provideSetting() {
    addSection("updates", "Обновления", AboutModule::buildUpdates)
    addSection("socials", "Соц. сети", AboutModule::buildSocials)
  }

  @Marker
  private fun buildUpdates(menu: SettingsMenu) {
    // The toggle is bound through the property reference, so it reads and writes the same
    // BooleanSettingDelegate-backed value as updateNotify.
    menu.addSettingGroup(
        "Уведомление", "Уведомление об обновлении мода", AboutModule::updateNotify
    )

    menu.addButton("Список обновлений", "Открыть список обновлений", "Открыть", AboutModule::openUpdateList)
  }

  @Marker
  private fun openUpdateList() {
    // Each press opens a new modal holding a newly created UpdateList.
    modal {
      this += UpdateList()
    }
  }

  @Marker
  private fun buildSocials(menu: SettingsMenu) {
    // Each module gets its own group with an empty description, so if Module.all() returns nothing
    // the section has no entries.
    for (module in Module.all()) {
      menu.addElementGroup(module.title(), "", component { createElement(module) })
    }
  }

  // Always sorts after other features.
  @Marker
  override fun compareTo(other: Feature): Int {
    return 1
  }

  @Marker
  private fun createElement(module: Module): Element {
    return build<Texture> { buildTexture(module) }
  }

  @Marker
  private fun Texture.buildTexture(module: Module) {
    // Width and height both receive the same 16×16 vec.
    width(size(16.0, 16.0))
    height(size(16.0, 16.0))
    icon(module.icon)
    filled(true)
    rounded(true)

    group {
      styleModifier(module)
    }
  }


  @Marker
  private fun Style.Modifier.styleModifier(module: Module) {
    onClick {
      clickModule(module)
    }

    // Leaving the icon sets the hoverOut color rather than restoring any earlier background.
    onHoverIn {
      applyHoverIn()
    }

    onHoverOut {
      applyHoverOut()
    }
  }

  @Marker
  private fun Texture.applyHoverOut() {
    background(Theme.colors.hoverOut)
  }

  @Marker
  private fun Texture.applyHoverIn() {
    background(Theme.colors.hoverIn)
  }

  @Marker
  private fun Element.clickModule(module: Module) {
    module.openModule()
  }
}
