/*
 * Turns a millisecond count into clock-style text or Russian worded text, both built from whole
 * hours plus the minute and second remainders that the nested helper computes.
 */
package ixsaFen.SlADKIYPersIk0v1ys0K.sLaDKiyperSik0vIYsoK;

import org.jetbrains.annotations.NotNull;

public final class DurationFormatter {
    // [h:]mm:ss; anything under one second is "00:00"
    @NotNull
    public static final String formatDigital(long duration) {
        // Hours are neither padded nor wrapped into days, while minutes and seconds under ten get
        // a leading 0; e.g. 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60
        // = 5, so "1:02:05". Negative input also falls under the one-second check.
        return Duration.getInWholeMilliseconds_impl(duration) < 1000 ? "00:00" : (Duration.getInWholeHours_impl(duration) > 0 ? Duration.getInWholeHours_impl(duration) + ":" : "") +
                (Duration.getMinutesComponent_impl(duration) > 0 ? "" + (Duration.getMinutesComponent_impl(duration) < 10 ? 0 : "") + Duration.getMinutesComponent_impl(duration) + ":" : "00:") +
                (Duration.getSecondsComponent_impl(duration) > 0 ? "" + (Duration.getSecondsComponent_impl(duration) < 10 ? 0 : "") + Duration.getSecondsComponent_impl(duration) : "00");
    }
    // hours, minutes and seconds as words, skipping zero parts; under one second is "сейчас"
    @NotNull
    public static final String formatVerbose(long duration){
        // E.g. 3,725,000 ms gives "1 ч. 2 мин. 5 сек.", while 60,000 ms gives "1 мин. " with a
        // trailing space, because the zero seconds part is dropped.
        return Duration.getInWholeMilliseconds_impl(duration) < 1000 ? "сейчас" : (Duration.getInWholeHours_impl(duration) > 0 ? Duration.getInWholeHours_impl(duration) + " ч. " : "") +
                (Duration.getMinutesComponent_impl(duration) > 0 ? Duration.getMinutesComponent_impl(duration) + " мин. " : "") +
                (Duration.getSecondsComponent_impl(duration) > 0 ? Duration.getSecondsComponent_impl(duration) + " сек." : "");
    }

    /** javac can't call kotlin.time.Duration's inline-class members, so the duration comes in milliseconds. */
    private static final class Duration {
        static long getInWholeMilliseconds_impl(long millis) { return millis; }
        static long getInWholeHours_impl(long millis) { return millis / 3_600_000; }
        static long getMinutesComponent_impl(long millis) { return millis / 60_000 % 60; }
        /**
         * Integer division truncates, so every part rounds down: 5,999 ms counts as 5 seconds.
         */
        static long getSecondsComponent_impl(long millis) { return millis / 1000 % 60; }
    }
}
