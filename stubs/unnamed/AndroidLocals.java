package unnamed;

/**
 * Stand-in for the UI toolkit's Android locals: LocalContext ({@code context}) and
 * LocalLifecycleOwner ({@code owner}, also OwnerLocal.local and ContextKey.a). The host provides
 * both (ComposeHostView.provide); unprovided, they read null.
 */
public final class AndroidLocals {
    private AndroidLocals() {
    }

    public static final LocalKey context = new LocalKey(null);
    public static final LocalKey owner = new LocalKey(null);
}
