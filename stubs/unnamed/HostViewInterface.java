package unnamed;

/** Stand-in for the UI toolkit interface that BaseHostView implements; none of its members is called. */
public interface HostViewInterface {
}
