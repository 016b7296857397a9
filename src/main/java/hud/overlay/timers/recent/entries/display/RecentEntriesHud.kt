/*
 * A text HUD element that lists each tracked ability whose time mark has not yet passed, one line
 * per ability with its name and a formatted duration. The list is refreshed once a second by the
 * scheduler. While the HUD editor is on and nothing is tracked, the first three ability items are
 * shown instead.
 */
package hud.overlay.timers.recent.entries.display

import client.protocol.registry.item.handle.ability.AbilityItem
import app.timing.tasks.scheduling.Scheduler
import client.events.widgets.editor.handler.HudEditor
import cooldowns.tracking.timers.state.storage.store.Timers
import layouts.core.ui.render.box.node.flow.NodeLayout
import hud.elements.text.TextElement
import timing.core.util.clock.marks.extensions.absoluteElapsed
import timing.core.util.clock.marks.extensions.markAfter
import ixsaFen.SlADKIYPersIk0v1ys0K.sLaDKiyperSik0vIYsoK.DurationFormatter
import unnamed.Marker
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

object RecentEntriesHud : TextElement() {

    init {
        setTextEnabled(true)

        // The refresh task is registered when the object is first initialised and keeps the lines
        // current from then on.
        Scheduler.schedule(every = 1.seconds) { refreshEntries() }
    }

    @Marker fun refreshEntries() {
        val tracked = Timers.tracker.entries().filter { it.value.hasNotPassedNow() }.ifEmpty {
            // Sample entries running ten seconds when nothing is being tracked
            if (HudEditor.isEnabled()) {
                AbilityItem.items().take(3).associateWith { TimeSource.Monotonic.markAfter(10.seconds) }
            }else emptyMap()
        }
        abstractSetLines(buildList {
            for ((abilityKey, timeMark) in tracked) {
                // An entry is skipped if its key does not resolve to an AbilityItem or the item
                // has no name, so there can be fewer lines than tracked entries.
                val ability = abilityKey.ability() as AbilityItem? ?: continue
                val name = ability.name() ?: continue
                // The line has a green name, a dark gray colon and the time in white, taken from
                // the mark's absolute elapsed time in whole milliseconds.
                add("\u00a7a${name}\u00a78: \u00a7f${DurationFormatter.formatDigital(timeMark.absoluteElapsed().inWholeMilliseconds)}")
            }
        })
    }
}
