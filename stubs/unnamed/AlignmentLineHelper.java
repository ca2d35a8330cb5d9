package unnamed;

/** Stand-in for the UI toolkit's alignment-line helper of coordinators. */
public final class AlignmentLineHelper {
    private AlignmentLineHelper() {
    }

    /**
     * The position of alignmentLine in coordinator: its position in the wrapped stage plus where
     * coordinator places that stage, found by placing the children without telling them.
     */
    public static int calculateAlignmentAndPlaceChildAsNeeded(NodeCoordinator coordinator, AlignmentLine alignmentLine) {
        NodeCoordinator child = coordinator.wrapped;
        int positionInChild = child.calculateAlignmentLine(alignmentLine);
        if (positionInChild == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        child.isShallowPlacing = true;
        coordinator.isPlacingForAlignment = true;
        coordinator.getMeasureResult().placeChildren();
        child.isShallowPlacing = false;
        coordinator.isPlacingForAlignment = false;
        return positionInChild + (alignmentLine.horizontal ? (int) child.position : (int) (child.position >> 32));
    }
}
