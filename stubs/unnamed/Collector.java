package unnamed;

/** Stand-in for the collection library's element sink that a set's forEach hands each element to. */
public interface Collector {
    void add(Object element);
}
