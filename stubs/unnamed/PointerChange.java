package unnamed;

/** Stand-in for the UI toolkit's PointerInputChange: one pointer's state in an event. */
public final class PointerChange {
    public final long id;
    public final boolean pressed;

    public PointerChange(long id, boolean pressed) {
        this.id = id;
        this.pressed = pressed;
    }
}
