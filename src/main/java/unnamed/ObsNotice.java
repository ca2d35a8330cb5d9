package unnamed;

/** A result notice of an OBS action: its text {@code a}, whether it failed {@code b}, and whether it shows inline in the scene list {@code c}. */
public final class ObsNotice {
    public final String a;
    public final boolean b;
    public final boolean c;

    public ObsNotice(String a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
