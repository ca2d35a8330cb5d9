package unnamed;

/** Stands in for the UI runtime's currentCompositeKeyHash: the composer's compound key hash as an int. */
public final class CompositionKeys {
    private CompositionKeys() {
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
