package unnamed;

/** Stand-in for the holder that BackCallbackHolder's lazy value makes: it holds the back event dispatcher. */
public final class ScopeHolder {
    public final BackEventDispatcher dispatcher;

    public ScopeHolder(BackEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
