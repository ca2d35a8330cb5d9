package unnamed;

/** Stands in for Kotlin's read-only collection marker (KMappedMarker): a view that cannot be changed. */
public interface ReadOnlyMarker {
}
