// Stand-in for Minecraft's FeatureSet.
package net.minecraft;

public final class class_7701 {
    /** empty() */
    public static final class_7701 field_40183 = new class_7701();
}
