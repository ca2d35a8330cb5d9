package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UI toolkit's ImageVector.Builder: (name, default width, default height,
 * viewport width, viewport height, tint, tint blend mode, auto-mirror, defaults mask); paths are
 * added with {@link #addPath} and {@link #build} makes the icon.
 */
public final class VectorIconBuilder {
    /** One path: its nodes and fill. */
    public static final class Path {
        public final List<Object> nodes;
        public final SolidFill fill;

        Path(List<Object> nodes, SolidFill fill) {
            this.nodes = nodes;
            this.fill = fill;
        }
    }

    private final String name;
    private final float width;
    private final float height;
    private final List<Path> paths = new ArrayList<>();

    public VectorIconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
                             int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public static VectorIconBuilder addPath(VectorIconBuilder builder, List nodes, SolidFill fill) {
        builder.paths.add(new Path(new ArrayList<Object>(nodes), fill));
        return builder;
    }

    public VectorIcon build() {
        return new VectorIcon(name, width, height, new ArrayList<>(paths));
    }
}
