package unnamed;

/**
 * Stand-in for the back-handling library's back event dispatcher: inputs, each at a priority
 * (0 = overlay, 1 = default), feed it back events; with no handler for an event the fallback runs.
 */
public final class BackEventDispatcher {
    public final Runnable fallback;

    public BackEventDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Connects input, a DispatcherCallback, so the back events it receives arrive here at priority. */
    public void enqueueWithPriority(Object input, int priority) {
        ((DispatcherCallback) input).attach(this, priority);
    }

    /** A completed back gesture from an input at priority. No handlers are added in this app, so the fallback runs. */
    public void dispatchBack(int priority) {
        fallback.run();
    }
}
