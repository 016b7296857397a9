package peldetec.client.render.playerlist

import eventbus.core.api.types.base.events.Event as HudEvent

import net.minecraft.class_2561

/**
 * HUD event carrying the player list [text]; handlers may replace it.
 */
public data class PlayerListHudTextEvent(public var text: class_2561) : HudEvent
