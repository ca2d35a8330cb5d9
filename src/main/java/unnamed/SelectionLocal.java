package unnamed;

/** The composition local through which the Cloud Streaming screen hands its section selection to the cards below it. */
public final class SelectionLocal {
    private SelectionLocal() {
    }

    public static final LocalKey local = new LocalKey(null);
}
