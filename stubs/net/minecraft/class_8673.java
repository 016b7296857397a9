// Stand-in for the client's common network handler (ClientCommonNetworkHandler), which the play network handler
// extends: it takes the resource packs that the server offers (the stand-in downloads none).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_8673 {
    /** The addresses of the server's resource packs that the client took. */
    public final List<String> serverPacks = new ArrayList<>();

    /** onResourcePackSend */
    public void method_52784(class_2720 packet) {
        serverPacks.add(packet.url());
    }
}
