package timeutil.api.core.util.time.convert.ticks;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

import unnamed.Marker;

/**
 * <p>Time Operation Util.</p>
 *
 */
public final class TimeConverter {
    /**
     * Example: 3 ticks with no unit become 150 ms, that is 150,000,000 ns.
     */
    @Marker public static final long ticksToNanos(@Nullable TimeUnit unit, long ticks) {
        if (unit != null) {
            return unit.toNanos(ticks);
        }
        // Without a unit the value counts ticks of 50 ms.
        return TimeUnit.MILLISECONDS.toNanos(ticks * 50);
    }
}
