package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the shared state object that modifier nodes attach to: it knows its attached nodes. */
public final class NodeState {
    public final List<StateNode> nodes = new ArrayList<>();
}
