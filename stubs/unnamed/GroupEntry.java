package unnamed;

/** Stands in for the UI runtime's CompositionGroup: one group of a composition, seen from outside. */
public interface GroupEntry {
}
