/*
 * Builds a debug settings menu with one render group of two boolean toggles, and binds the O key
 * to open it. The menu is built once when the object is first used. Pressing the key opens nothing
 * until register is called.
 */
package debug.menu.settings.render.outline.options

import mainmod.common.core.mod.fabric.entry.GsonModInitializer

import screens.groups.display.opening.listing.pages.request.GroupsRequest

import keys.client.binding.support.extensions.common.util.onPressed

import keybindings.core.api.impl.base.common.KeyBindings

import org.lwjgl.glfw.GLFW

import slAdk1yPERS1k0v1ysok.SLadkiyPeRsiKOviYs0K.SlaDKiyp3RS1k0v1ySOk.slADK1yPERSik0v1ySOk.sladK1YPerSiK0v1ySOk.sLADk1YPerSiKov1YsoK.slaDKIyP3RS1KOV1yS0k.BooleanBranch

import app.settings.menu.SettingsMenu

import unnamed.Marker

object DebugMenu {
  @get:Marker
  val group: SettingsMenu

  @get:Marker
  val outline: Boolean by BooleanBranch(false)

  @get:Marker
  val hoverOutline: Boolean by BooleanBranch(false)

  init {
    // Kotlin runs this block after the delegated properties above are initialised, so the property
    // references passed to withSetting refer to properties that already exist.
    group = SettingsMenu("debug", "\u0414\u0435\u0431\u0430\u0433").apply {
      group("render", "\u0420\u0435\u043d\u0434\u0435\u0440") {
        // Each setting gets a property reference rather than the property's current value.
        withSetting("\u041e\u0431\u0432\u043e\u0434\u043a\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u043e\u0432", "", DebugMenu::outline)
        withSetting("\u041e\u0431\u0432\u043e\u0434\u043a\u0430 \u043e\u0431\u044a\u0435\u043a\u0442\u043e\u0432 \u043f\u0440\u0438 \u043d\u0430\u0432\u0435\u0434\u0435\u043d\u0438\u0438", "", DebugMenu::hoverOutline)
      }
    }.build()
  }

  @Marker
  fun register(initializer: GsonModInitializer): Unit {
    KeyBindings.register("debug", GLFW.GLFW_KEY_O).onPressed {
      // Each key press sends a new request whose list holds only this one menu.
      GroupsRequest(null, listOf(group)).dispatch()
    }
  }
}
