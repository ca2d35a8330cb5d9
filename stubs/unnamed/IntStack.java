package unnamed;

/** Stands in for the UI runtime's IntStack held by the change-list writer (nothing here uses it). */
public final class IntStack {
}
