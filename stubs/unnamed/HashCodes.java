package unnamed;

/** Stand-in for the Kotlin data-class hash step of a Boolean field: (hash + the field's hash) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int addBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
