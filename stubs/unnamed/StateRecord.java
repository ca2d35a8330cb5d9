package unnamed;

/**
 * Stand-in for the UI runtime's snapshot list/map record: the immutable value, the version that
 * every write bumps (for compare-and-set) and the revision that only structural writes bump.
 */
public class StateRecord {
    public ImmutableData value;
    public int version;
    public int revision;

    public StateRecord(ImmutableData value) {
        this.value = value;
    }
}
