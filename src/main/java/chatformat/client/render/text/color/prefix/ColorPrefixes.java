/*
 * Holds a single shared value set of five prefix strings, filled in a static block right after the
 * instance is created.
 */
package chatformat.client.render.text.color.prefix;

import valueset.core.base.AbstractValueSet;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ColorPrefixes extends AbstractValueSet {
    public static final @NotNull ColorPrefixes INSTANCE = new ColorPrefixes();
    static {
        // Tracking is switched on before setValues, so the values are assigned with tracking
        // already active.
        INSTANCE.setTrackingEnabled(true);
        INSTANCE.setValues(CollectionsKt.listOf(
                "§e??? ???", "§6??? ???", "§6??? ???", "§a??? ???", "§a??? ???"
        ));
    }
}
