package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the UI toolkit's PathBuilder: collects path commands as nodes. */
public final class PathNodeBuilder {
    public final List<Object> nodes = new ArrayList<>();

    /** The byte is the compiled default-arguments marker. */
    public PathNodeBuilder(byte marker) {
    }

    /** A path command: its name and arguments. */
    public static final class Command {
        public final String name;
        public final float[] args;

        Command(String name, float... args) {
            this.name = name;
            this.args = args;
        }
    }

    public void moveTo(float x, float y) {
        nodes.add(new Command("moveTo", x, y));
    }

    public void lineTo(float x, float y) {
        nodes.add(new Command("lineTo", x, y));
    }

    public void lineToRelative(float dx, float dy) {
        nodes.add(new Command("lineToRelative", dx, dy));
    }

    public void verticalLineToRelative(float dy) {
        nodes.add(new Command("verticalLineToRelative", dy));
    }

    public void close() {
        nodes.add(new Command("close"));
    }
}
