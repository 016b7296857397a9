package client.features.modules.game.runes.cooldown;

import modules.base.core.Module;

import kotlin.time.Duration;
import kotlin.time.TimeSource;

import org.jetbrains.annotations.NotNull;

import lib.helpers.time.util.marks.duration.TimeUtilsKt;

import game.state.tracking.runes.timers.data.RuneTimer;

import unnamed.Marker;

/**
 * Показывает кулдаун рун.
 */
public final class RuneCooldown extends Module {

    public static final @NotNull RuneCooldown INSTANCE = new RuneCooldown();

    @Marker
    public RuneCooldown() {
        super();
    }

    @Marker
    public final void checkCooldown() {
        // While the next change time is still ahead, report whole remaining seconds, truncated:
        // 12.7 s left shows 12.
        if (TimeSource.Monotonic.ValueTimeMark.hasNotPassedNow_impl(RuneTimer.Companion.getNextChangeTime())) {
            sendMessage("Кд смены рун: §c"
                    + Duration.getInWholeSeconds_impl(TimeUtilsKt.remainingDuration(TimeSource.Monotonic.ValueTimeMark.box_impl(RuneTimer.Companion.getNextChangeTime())))
                    + " сек.");
            return;
        }
        sendMessage("Кд смены рун: §a✔");
    }

    static {
        // INSTANCE is already assigned here, because field initializers run in textual order
        // before this block.
        INSTANCE.setEnabled(true);
        INSTANCE.sendMessage("Кд смены рун: §a✔");
    }

}
