/*
 * Connects an OverlayRoot to the client's hooks. register reloads the layout on config and indent
 * events, adds a HUD layer, forwards each client tick to tick(), and attaches mouse, key and char
 * listeners to every screen as it initializes. Each listener passes input to the overlay only
 * while ScreenFilter accepts the screen, and it cancels the screen's own handling when the overlay
 * uses the input.
 */
package overlay.client.hud.screen.handler

import screenfilter.client.gui.screen.check.ScreenFilter

import layout.client.gui.hud.indent.model.value.Indent
import layout.client.gui.hud.indent.model.value.defaultIndent

import resource.util.id.factory.helper.builder.Identifiers

import events.client.gui.hud.indent.event.changed.IndentEvent

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

import indents.client.gui.layout.compute.Indents

import input.client.mouse.util.MouseUtil

import mainmod.common.core.mod.fabric.entry.GsonModInitializer

import events.core.bus.dispatch.system.impl.registry.EventBus

import config.client.gui.overlay.base.listener.OverlayRoot

import configevents.common.config.event.ConfigChangedEvent

import screenevents.client.input.ScreenCharEvents

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_9779

import unnamed.Marker

object OverlayHandler : OverlayRoot() {
  /**
   * Built from the path "overlay"; it names the HUD layer added in renderOverlay.
   */
  val overlayId: class_2960 =
    Identifiers.id(path = "overlay")

  /**
   * In a Fabric allow-callback, returning false cancels the key for the screen. For example, if
   * the filter is active and keyPressed returns true, the result is false, so the screen never
   * sees the key; if the filter is inactive, the result is always true. The filter checks the
   * first parameter, which receives the screen captured at init.
   */
  @Marker
  private fun allowKeyPress(
    current: class_437,
    parent: class_437,
    keyCode: Int,
    scanCode: Int,
    modifiers: Int,
  ): Boolean =
    if (ScreenFilter.isActive(current)) {
      !keyPressed(keyCode)
    } else true

  @Marker
  private fun allowKeyRelease(
    current: class_437,
    parent: class_437,
    keyCode: Int,
    scanCode: Int,
    modifiers: Int,
  ): Boolean =
    if (ScreenFilter.isActive(current)) {
      // Same rule as allowKeyPress, applied to key releases through keyReleased.
      !keyReleased(keyCode)
    } else true

  @Marker
  private fun allowTypeChar(
    current: class_437,
    parent: class_437,
    keyCode: Int,
    chr: Char,
  ): Boolean =
    if (ScreenFilter.isActive(current)) {
      // charTyped receives the character first and the key code second.
      !charTyped(chr, keyCode)
    } else true

  @Marker
  private fun renderOverlay(wrapper: LayeredDrawerWrapper) {
    // Attached after the misc-overlay layer, so the overlay is drawn on top of it.
    wrapper.attachLayerAfter(
      IdentifiedLayer.MISC_OVERLAYS,
      overlayId,
      ::renderOverlayLayer,
    )
  }

  @Marker
  private fun renderOverlayLayer(context: class_332, tickCounter: class_9779) {
    // Runs whenever the HUD draws its layers.
    renderHud(context, tickCounter.method_60637(true))
  }

  @Marker
  private fun onClientTick(minecraftClient: class_310) {
    // Runs at the start of every client tick, whether or not ScreenFilter accepts the open screen.
    tick()
  }

  @Marker
  private fun onScreenInit(
    minecraftClient: class_310,
    screen: class_437,
    scaledWidth: Int,
    scaledHeight: Int,
  ) {
    // These listeners belong to this screen's own events, so they fire only for it; each lambda
    // passes the init screen first and the callback's screen second.
    ScreenMouseEvents.allowMouseClick(screen).register { current, mouseX, mouseY, button ->
      onMouseClick(screen, current, mouseX, mouseY, button)
    }
    ScreenMouseEvents.allowMouseRelease(screen).register { current, mouseX, mouseY, button ->
      onMouseRelease(screen, current, mouseX, mouseY, button)
    }
    ScreenMouseEvents.allowMouseScroll(screen).register {
      current,
      mouseX,
      mouseY,
      horizontalAmount,
      verticalAmount ->
      onMouseScroll(screen, current, mouseX, mouseY, horizontalAmount, verticalAmount)
    }
    ScreenKeyboardEvents.allowKeyPress(screen).register {
      current,
      keyCode,
      scanCode,
      modifiers ->
      allowKeyPress(screen, current, keyCode, scanCode, modifiers)
    }
    ScreenKeyboardEvents.allowKeyRelease(screen).register {
      current,
      keyCode,
      scanCode,
      modifiers ->
      allowKeyRelease(screen, current, keyCode, scanCode, modifiers)
    }
    ScreenCharEvents.forScreen(screen).allowTypeChar().register {
      current,
      keyCode,
      chr ->
      allowTypeChar(screen, current, keyCode, chr)
    }
  }

  @Marker
  override fun onReload() {
    // Falls back to the default indent when no window exists or when Indents.fromScreenSize
    // returns null for the window size. applyIndent runs before super.onReload, so the base reload
    // sees the new indent.
    applyIndent(
      ClientAccess
        .window()
        ?.let { window ->
          Indents.fromScreenSize(
            window.method_4486(),
            window.method_4502(),
          ) ?: Indent.defaultIndent()
        } ?: Indent.defaultIndent())
    super.onReload()
  }

  // Mouse handlers use the client's current mouse position, not the event coordinates.
  @Marker
  private fun onMouseClick(screen: class_437, parent: class_437, mouseX: Double, mouseY: Double, button: Int): Boolean =
    if (ScreenFilter.isActive(screen)) {
      // The result is false, which cancels the click, only when the filter accepts the screen and
      // mouseClicked reports that the overlay used the click.
      !mouseClicked(
        MouseUtil.position(ClientAccess.mouse()),
        button,
      )
    } else true

  @Marker
  private fun onMouseRelease(
    screen: class_437,
    parent: class_437,
    mouseX: Double,
    mouseY: Double,
    button: Int,
  ): Boolean =
    if (ScreenFilter.isActive(screen)) {
      !mouseReleased(
        MouseUtil.position(ClientAccess.mouse()),
        button,
      )
    } else true

  @Marker
  private fun onMouseScroll(
    screen: class_437,
    parent: class_437,
    mouseX: Double,
    mouseY: Double,
    horizontalAmount: Double,
    verticalAmount: Double,
  ): Boolean =
    if (ScreenFilter.isActive(screen)) {
      // The vertical amount goes before the horizontal one, the reverse of the callback's order.
      !mouseScrolled(
        MouseUtil.position(ClientAccess.mouse()),
        verticalAmount,
        horizontalAmount,
      )
    } else true

  @Marker
  fun register(initializer: GsonModInitializer) {
    // A config change or an indent change reruns onReload, so the indent is recomputed whenever
    // either event fires.
    EventBus.subscribe(ConfigChangedEvent::class, 0, false) { onReload() }
    EventBus.subscribe(IndentEvent::class, 0, false) { onReload() }
    // Each call to register adds another listener to each of these Fabric hooks, so a second call
    // would forward every event twice.
    HudLayerRegistrationCallback.EVENT.register(OverlayHandler::renderOverlay)
    ClientTickEvents.START_CLIENT_TICK.register(OverlayHandler::onClientTick)
    ScreenEvents.AFTER_INIT.register(OverlayHandler::onScreenInit)
    // The first layout, for the window as it is at the start.
    onReload()
  }
}
