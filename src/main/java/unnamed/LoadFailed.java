package unnamed;

/** The load failed with the error text shown on the card. */
public final class LoadFailed extends LoadProgress {
    public final String error;

    public LoadFailed(String error) {
        this.error = error;
    }
}
