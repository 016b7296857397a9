/*
 * Periodically reassigns a property to itself so that its setter persists the value, and does this
 * once more at shutdown.
 */
package scheduling.autosave.timers

import app.timing.tasks.helpers.onShutdown
import app.timing.tasks.scheduling.scheduleEvery
import norteDex.sLAdkIyp3rs1K0ViysoK.sLADkIypERS1kOv1YSOK.slADKiyp3rSik0vIYSok.sLADkIYPERSiK0VIYS0K.SlaDKiYpErsIk0Viys0K.BackgroundExecutors
import kotlin.reflect.KMutableProperty0
import kotlin.time.Duration

/** Assigns the property its own value every [period] and on exit, so an auto-saving delegate writes it; exit waits for the write. */
fun <V> autoSave(property: KMutableProperty0<V>, period: Duration) {
    // Reassigning the same value is what triggers the save; nothing else is written here.
    scheduleEvery(period, period) { property.set(property.get()) }
    onShutdown {
        property.set(property.get())
        // Blocks shutdown on an empty task submitted to the saving executor, so shutdown continues
        // only after that executor reaches it.
        BackgroundExecutors.saving.executor().submit {}.get()
    }
}
