package unnamed;

/**
 * Stands in for the UI runtime's slot-data lambda of SlotWriter.forAllData. Kind 16 deactivates a
 * group: each value remembered in it is forgotten (the tracker is told) and its slot cleared.
 */
public final class GroupDataVisitor {
    private final RememberTracker tracker;
    private final SlotEditor slots;
    private final byte kind;

    public GroupDataVisitor(RememberTracker tracker, SlotEditor slots, byte kind) {
        this.tracker = tracker;
        this.slots = slots;
        this.kind = kind;
    }

    void visit(int group, int index, Object value) {
        switch (kind) {
            case 16:
                if (value != null) {
                    tracker.forgetting(value);
                    slots.clear(group, index);
                }
                break;
            default:
                WhenErrors.noBranch();
        }
    }
}
