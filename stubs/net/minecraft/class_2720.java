// Stand-in for the packet by which the server offers its resource pack (ResourcePackSendS2CPacket): its address.
package net.minecraft;

public record class_2720(String url) {
}
