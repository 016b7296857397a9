// Stand-in for Minecraft's ShaderProgramKeys.
package net.minecraft;

public class class_10142 {
    /** POSITION_COLOR */
    public static final class_10142 field_53876 = new class_10142();
}
