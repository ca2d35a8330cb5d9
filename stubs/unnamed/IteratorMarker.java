package unnamed;

/** Stands in for Kotlin's MutableIterator marker: an iterator that may support remove. */
public interface IteratorMarker {
}
