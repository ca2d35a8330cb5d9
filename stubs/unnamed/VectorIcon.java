package unnamed;

import java.util.List;

/** Stand-in for the UI toolkit's ImageVector: a named icon of the given size with its paths. */
public final class VectorIcon {
    public final String name;
    public final float width;
    public final float height;
    public final List<VectorIconBuilder.Path> paths;

    VectorIcon(String name, float width, float height, List<VectorIconBuilder.Path> paths) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.paths = paths;
    }
}
