package unnamed;

/** The confirm buttons of the Destinations delete dialog (stop) and the Additional Ingests remove dialog. */
public final class ButtonTexts {
    private ButtonTexts() {
    }

    public static final ComposableLambda stopText = new ComposableLambda(-1029536640, false, new DialogButtonContent((byte) 26));
    public static final ComposableLambda removeText = new ComposableLambda(1404993571, false, new DialogButtonContent((byte) 18));
}
