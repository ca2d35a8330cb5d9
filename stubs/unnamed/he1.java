package unnamed;

/** Stand-in for the UI toolkit's LookaheadDelegate: the lookahead pass's result, with its alignment lines in {@code H}. */
public abstract class he1 {
    public final gm1 H = new gm1();
}
