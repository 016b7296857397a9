// Stand-in for Minecraft's SoundManager: each sound played is a host output line "sound: ID".
package net.minecraft;

import host.GameHost;

public class class_1144 {
    /** play */
    public void method_4873(class_1113 sound) {
        GameHost.out("sound: " + sound.method_4775());
    }
}
