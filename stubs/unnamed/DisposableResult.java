package unnamed;

/** Stand-in for the UI toolkit's DisposableEffectResult: what ends a DisposableEffect. */
public interface DisposableResult {
    void dispose();
}
