package unnamed;

/** Stand-in for an item ordered by its priority (lower first). */
public final class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
