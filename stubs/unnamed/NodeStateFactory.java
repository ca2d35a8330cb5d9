package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the holder that hands out one NodeState for each key, made on the first request. */
public final class NodeStateFactory {
    private final Map<ElementKey, NodeState> states = new HashMap<>();

    public NodeState stateFor(ElementKey key) {
        return states.computeIfAbsent(key, k -> new NodeState());
    }
}
