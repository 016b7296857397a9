// Stand-in for Minecraft's PositionedSoundInstance: a sound played at the listener.
package net.minecraft;

public record class_1109(class_3414 sound, float pitch) implements class_1113 {
    /** master(sound, pitch) */
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound.comp_349(), pitch);
    }

    public class_2960 method_4775() {
        return sound.method_14833();
    }
}
