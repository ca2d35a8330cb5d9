package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for one of the back-handling library's merged lambda classes, chosen by its kind byte.
 * Kind 28 makes the back event dispatcher of a BackCallbackHolder, with the holder's onBackPressed
 * as the fallback.
 */
public final class ScopeLambda implements Function0 {
    public final Object receiver;
    public final byte kind;

    public ScopeLambda(Object receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 28:
                return new ScopeHolder(new BackEventDispatcher(((BackCallbackHolder) receiver).onBackPressed));
            default:
                return WhenErrors.noBranch();
        }
    }
}
