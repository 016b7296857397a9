// Stand-in for Minecraft's ResourcePackSource: how a pack's name is shown, and whether it may be enabled later.
package net.minecraft;

import java.util.function.UnaryOperator;

public record class_5352(UnaryOperator<class_2561> decorator, boolean canBeEnabledLater) {
    /** create(decorator, canBeEnabledLater) */
    public static class_5352 method_45281(UnaryOperator<class_2561> decorator, boolean canBeEnabledLater) {
        return new class_5352(decorator, canBeEnabledLater);
    }
}
