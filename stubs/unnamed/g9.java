package unnamed;

/** Stand-in for the UI toolkit's pointer icon backed by an Android system pointer type ({@code b}). */
public final class g9 implements g42 {
    public final int b;

    public g9(int type) {
        this.b = type;
    }
}
