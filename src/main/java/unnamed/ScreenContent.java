package unnamed;

/** Shows a session screen's body, given the screen's events. */
public interface ScreenContent {
    void show(EventChannel events, ComposableLambda body, Composer composer, int changed);
}
