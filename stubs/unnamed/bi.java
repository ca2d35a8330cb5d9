package unnamed;

/** Stand-in for the UI toolkit's Paint factory. */
public final class bi {
    private bi() {
    }

    public static i03 e() {
        return new i03();
    }
}
