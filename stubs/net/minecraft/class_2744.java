// Stand-in for Minecraft's EntityEquipmentUpdateS2CPacket: the server changes what an entity wears or holds.
package net.minecraft;

public record class_2744(int entityId) {
    /** getEntityId */
    public int method_11820() {
        return entityId;
    }
}
