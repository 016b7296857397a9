/*
 * Immutable event that carries one float tick delta, following data-class conventions: component1
 * and getTickDelta both read the public field, and copy builds a fresh instance. copyDefault
 * resolves masked parameters against a source event before calling copy, and equality and hashing
 * both compare the float by its bits.
 */
package animation.client.event;

import eventbus.core.api.types.base.events.Event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Marker;

public final class PostTransformEvent implements Event {
    public final float tickDelta;

    /**
     * Returns the tick delta.
     *
     * @return the tick delta
     */
    @Marker
    public final float component1() {
        return this.tickDelta;
    }

    @Marker
    @NotNull
    public final PostTransformEvent copy(float tickDelta) {
        return new PostTransformEvent(tickDelta);
    }

    // Falls back to the event's own value for each parameter whose bit is set in the mask.
    @Marker
    public static PostTransformEvent copyDefault(PostTransformEvent event, float tickDelta, int mask, Object ignored) {
        // Bit 0 maps to tickDelta: copying an event holding 0.5f with 2.0f gives 0.5f under mask 1
        // and 2.0f under mask 0.
        if ((mask & 1) != 0) {
            tickDelta = event.tickDelta;
        }

        return event.copy(tickDelta);
    }

    @Override
    @Marker
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof PostTransformEvent that)) return false;

        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, which keeps
        // equals consistent with Float.hashCode below.
        if (Float.compare(this.tickDelta, that.tickDelta) != 0) return false;

        return true;
    }

    @Marker
    public final float getTickDelta() {
        return this.tickDelta;
    }

    @Override
    @Marker
    @NotNull
    public String toString() {
        return "PostTransformEvent(tickDelta=" + this.tickDelta + ")";
    }

    @Override
    @Marker
    public int hashCode() {
        return Float.hashCode(this.tickDelta);
    }

    @Marker
    public PostTransformEvent(float tickDelta) {
        this.tickDelta = tickDelta;
    }
}
