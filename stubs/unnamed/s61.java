package unnamed;

/** Stand-in for the lookahead delegate of a layout-modifier coordinator. */
public final class s61 extends he1 {
    public final t61 coordinator;

    public s61(t61 coordinator) {
        this.coordinator = coordinator;
    }
}
