// Stand-in for Minecraft's ZipResourcePack: a pack read from a zip file (a jar).
package net.minecraft;

import java.io.File;

public class class_3258 implements class_3262 {
    private final class_8616 file;

    public class_3258(class_9224 info, class_8616 file, String overlay) {
        // Info and overlay are ignored here; Minecraft keeps the info, which getInfo returns.
        this.file = file;
    }

    @Override
    public String toString() {
        return "zip " + file.file;
    }

    /** ZipFileWrapper */
    public static class class_8616 {
        final File file;

        public class_8616(File file) {
            this.file = file;
        }
    }
}
