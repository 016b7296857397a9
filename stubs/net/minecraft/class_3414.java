// Stand-in for Minecraft's SoundEvent: a sound known by its id.
package net.minecraft;

public record class_3414(class_2960 id) {
    /** of(id) */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id);
    }

    /** getId */
    public class_2960 method_14833() {
        return id;
    }
}
