package unnamed;

/**
 * Stand-in for the root layout coordinates that pointer changes are dispatched under. This
 * stand-in passes positions on unchanged, so none of its members is called.
 */
public interface DependencyOwner {
}
