package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for the UI toolkit's DisposableEffectScope: what a DisposableEffect block runs in. */
public final class DisposableScope {
    public static final DisposableScope INSTANCE = new DisposableScope();

    private DisposableScope() {
    }

    /** The result that runs onDispose when the effect ends. */
    public DisposableResult onDispose(Function0<?> onDispose) {
        return onDispose::invoke;
    }
}
