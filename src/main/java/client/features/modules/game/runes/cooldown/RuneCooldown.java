/*
 * Reports in chat whether the rune change cooldown tracked by RuneTimer is still running. Static
 * initialisers run in source order, so INSTANCE exists before the static block enables it and
 * sends the ready message. Each checkCooldown call then reads the timer's next change time afresh.
 */
package client.features.modules.game.runes.cooldown;

import app.feature.Feature;

import kotlin.time.Duration;
import kotlin.time.TimeSource;

import org.jetbrains.annotations.NotNull;

import lib.helpers.time.util.marks.duration.TimeUtilsKt;

import game.state.tracking.runes.timers.data.RuneTimer;

import unnamed.Marker;

/**
 * Показывает кулдаун рун.
 */
public final class RuneCooldown extends Feature {

    public static final @NotNull RuneCooldown INSTANCE = new RuneCooldown();

    @Marker
    public RuneCooldown() {
        super("Кд смены рун", "runecooldown");
    }

    @Marker
    public final void checkCooldown() {
        // An inactive feature sends nothing at all.
        if (!isActive()) return;
        // While the change time is still ahead, the remaining seconds are shown and the ready
        // message is skipped.
        if (RuneTimer.Companion.getNextChangeTime().hasNotPassedNow()) {
            sendMessage("Кд смены рун: §c"
                    + TimeUtilsKt.remainingDuration(RuneTimer.Companion.getNextChangeTime()).getSeconds()
                    + " сек.");
            return;
        }
        sendMessage("Кд смены рун: §a✔");
    }

    static {
        INSTANCE.setEnabled(true);
        INSTANCE.sendMessage("Кд смены рун: §a✔");
    }

}
