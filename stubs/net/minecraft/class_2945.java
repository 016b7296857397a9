// Stand-in for Minecraft's DataTracker: an entity's synced data, sent as entries.
package net.minecraft;

public class class_2945 {
    /** SerializedEntry */
    public record class_7834<T>(int id, T value) {
    }
}
