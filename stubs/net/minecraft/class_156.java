// Stand-in for Minecraft's Util: the operating system opens links as the host output line "open: URI".
package net.minecraft;

import host.GameHost;

import java.net.URI;

public final class class_156 {
    private static final class_158 OS = new class_158();

    private class_156() {
    }

    /** getOperatingSystem */
    public static class_158 method_668() {
        return OS;
    }

    /** OperatingSystem */
    public static class class_158 {
        /** open(URI): the system browser would open it */
        public void method_673(URI uri) {
            GameHost.out("open: " + uri);
        }
    }
}
