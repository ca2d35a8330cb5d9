package unnamed;

/** Stand-in for the UI toolkit's LookaheadDelegate: the lookahead pass's result, with its alignment lines in {@code cachedAlignmentLinesMap}. */
public abstract class LookaheadDelegate {
    public final MutableObjectIntMap cachedAlignmentLinesMap = new MutableObjectIntMap();
}
