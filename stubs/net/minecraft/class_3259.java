// Stand-in for Minecraft's DirectoryResourcePack: a pack read from a folder.
package net.minecraft;

import java.nio.file.Path;

public class class_3259 implements class_3262 {
    private final Path root;

    public class_3259(class_9224 info, Path root) {
        // The info is ignored here; Minecraft keeps it for getInfo.
        this.root = root;
    }

    @Override
    public String toString() {
        return "dir " + root;
    }
}
