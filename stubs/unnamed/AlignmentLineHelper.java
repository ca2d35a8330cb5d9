package unnamed;

/** Stand-in for the UI toolkit's alignment-line helper of coordinators. */
public final class AlignmentLineHelper {
    private AlignmentLineHelper() {
    }

    /**
     * The position of alignmentLine in coordinator: its position in the wrapped stage plus where
     * coordinator places that stage, found by placing the children without telling them.
     */
    public static int h(NodeCoordinator coordinator, AlignmentLine alignmentLine) {
        NodeCoordinator child = coordinator.D;
        int positionInChild = child.o0(alignmentLine);
        if (positionInChild == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        child.v = true;
        coordinator.w = true;
        coordinator.B0().b();
        child.v = false;
        coordinator.w = false;
        return positionInChild + (alignmentLine.horizontal ? (int) child.N : (int) (child.N >> 32));
    }
}
