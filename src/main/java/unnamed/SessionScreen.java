package unnamed;

/** A screen bound to a session: its events, and the two effects it runs while shown. */
public abstract class SessionScreen {
    public final EventChannel events;

    protected SessionScreen(EventChannel events) {
        this.events = events;
    }

    /** Runs effect 0 or 1 of the screen. */
    public abstract void runEffect(int which);
}
