/*
 * standard is one shared predicate that asks the client afresh on each call whether the player is
 * in game.
 */
package visibility.rules.hud.conditions.presets.defaults.common

import core.api.access.minecraft.wrapper.bridge.instance.ClientAccess

/** When a HUD widget is drawn: [standard] while in a world with a player. */
object HudVisibility {
    val standard: () -> Boolean = { ClientAccess.isInGame() }
}
