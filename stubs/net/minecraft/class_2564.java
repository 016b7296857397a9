// Stand-in for Minecraft's Texts helpers.
package net.minecraft;

import java.util.Collection;

public final class class_2564 {
    private class_2564() {
    }

    /** join(texts, separator) */
    public static class_5250 method_37112(Collection<? extends class_2561> texts, class_2561 separator) {
        class_5250 joined = new class_5250("");
        for (class_2561 text : texts) {
            // Skipped while the result is still empty, while Minecraft separates every pair.
            if (!joined.getString().isEmpty()) joined.method_10852(separator);
            joined.method_10852(text);
        }
        return joined;
    }
}
