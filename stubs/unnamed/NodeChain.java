package unnamed;

/** Stand-in for the UI toolkit's NodeChain: a layout node's outermost coordinator. */
public final class NodeChain {
    public final Coordinator outer = new Coordinator();
}
