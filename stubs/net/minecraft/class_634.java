// Stand-in for the client play network handler: chat commands and messages leave as host output lines, a chat
// message after Fabric's MODIFY_CHAT callbacks have changed it.
package net.minecraft;

import host.GameHost;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_634 extends class_8673 {
    /** The tab list: the host's "tab" command adds a player. */
    public final List<class_640> players = new ArrayList<>();

    /** getPlayerList */
    public Collection<class_640> method_2880() {
        return players;
    }

    /** world */
    private class_638 field_3699;

    /** getPlayerListEntry(UUID): the tab list's player of that id; the local player is always listed */
    public class_640 method_2871(java.util.UUID uuid) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.method_5667().equals(uuid)) return new class_640(client.method_53462());
        return players.stream().filter(p -> p.profile().id().equals(uuid)).findFirst().orElse(null);
    }

    /** sendChatCommand */
    public void method_45730(String command) {
        // No command events run here. Fabric API would first apply its ALLOW_COMMAND and
        // MODIFY_COMMAND callbacks.
        GameHost.out("command: " + command);
    }

    /** sendChatMessage */
    public void method_45729(String message) {
        // Only MODIFY_CHAT runs here. With Fabric API, ALLOW_CHAT could also cancel the message,
        // and CHAT would follow.
        GameHost.out("chat-out: " + ClientSendMessageEvents.MODIFY_CHAT.invoker().modifySendChatMessage(message));
    }

    /** onParticle: the particles appear in the world (the stand-in draws none) */
    public void method_11077(class_2675 packet) {
        field_3699 = class_310.method_1551().field_1687;
    }

    /** onEntityEquipmentUpdate: the entity's equipment changes (the stand-in's entities wear nothing) */
    public void method_11151(class_2744 packet) {
        field_3699 = class_310.method_1551().field_1687;
    }
}
