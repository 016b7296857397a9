/*
 * A typed view over a screen's extra events. Each getter casts the raw Event to its listener type
 * without a check and asks the screen again on every read.
 */
package brinebex.extra.api

import brinebex.client.screen.ExtraEventScreen
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_437

/** A screen's extra events (see [ExtraEventScreen]) as typed properties: `ScreenExtraEvents.of(screen).resize`. */
@Suppress("UNCHECKED_CAST")
class ScreenExtraEvents(private val events: ExtraEventScreen) {
    val resize get() = events.resizeEvent() as Event<ExtraEventScreen.Resize>
    val allowTypeChar get() = events.allowCharEvent() as Event<ExtraEventScreen.AllowTypeChar>

    fun allowTypeChar() = allowTypeChar

    /**
     * Kotlin fun interfaces, so listeners can be written as lambdas.
     */
    fun interface Resize : ExtraEventScreen.Resize
    fun interface AllowTypeChar : ExtraEventScreen.AllowTypeChar

    companion object {
        fun of(screen: class_437) = ScreenExtraEvents(ExtraEventScreen.of(screen))
        /**
         * The same as of, including its cast.
         */
        fun forScreen(screen: class_437) = of(screen)
    }
}
