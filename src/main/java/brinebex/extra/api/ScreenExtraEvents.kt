package brinebex.extra.api

import brinebex.client.screen.BrineBex
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_437

/** A screen's extra events (see [BrineBex]) as typed properties: `ScreenExtraEvents.of(screen).resize`. */
@Suppress("UNCHECKED_CAST")
class ScreenExtraEvents(private val events: BrineBex) {
    val resize get() = events.resizeEvent() as Event<BrineBex.Resize>
    val allowTypeChar get() = events.allowCharEvent() as Event<BrineBex.AllowTypeChar>

    fun allowTypeChar() = allowTypeChar

    fun interface Resize : BrineBex.Resize
    fun interface AllowTypeChar : BrineBex.AllowTypeChar

    companion object {
        fun of(screen: class_437) = ScreenExtraEvents(BrineBex.of(screen))
        fun forScreen(screen: class_437) = of(screen)
    }
}
