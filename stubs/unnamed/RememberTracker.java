package unnamed;

/** Stands in for the UI runtime's RememberManager: told of remembered values that leave the composition. */
public interface RememberTracker {
    void forgetting(Object instance);
}
