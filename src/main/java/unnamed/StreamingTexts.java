package unnamed;

/** The Cloud Streaming screen's fixed contents: the no-access and unavailable texts and two button labels. */
public final class StreamingTexts {
    private StreamingTexts() {
    }

    public static final ComposableLambda noAccessBody = new ComposableLambda(-1640113125, false, new SettingsLabelLambda((byte) 14));
    public static final ComposableLambda unavailableBody = new ComposableLambda(1106291622, false, new SettingsLabelLambda((byte) 15));
    /** Opens the service the ingest details belong to. */
    public static final ComposableLambda linkButtonLabel = new ComposableLambda(2008213315, false, new ActionDispatcher((byte) 0));
    /** Closes the ingest details. */
    public static final ComposableLambda closeButtonLabel = new ComposableLambda(-1232416436, false, new ActionDispatcher((byte) 6));
}
