package unnamed;

/** Stand-in for the holder that BackCallbackHolder's lazy value makes: it holds the back event dispatcher. */
public final class ScopeHolder {
    public final BackEventDispatcher scope;

    public ScopeHolder(BackEventDispatcher scope) {
        this.scope = scope;
    }
}
