// Stand-in for where a mod was loaded from (the classpath roots that hold it).
package net.fabricmc.loader.api.metadata;

import java.nio.file.Path;
import java.util.List;

public class ModOrigin {
    private final List<Path> paths;

    public ModOrigin(List<Path> paths) {
        this.paths = paths;
    }

    /**
     * Always gives the paths, unlike Fabric Loader, which throws for an origin that is not a path.
     */
    public List<Path> getPaths() {
        return paths;
    }
}
