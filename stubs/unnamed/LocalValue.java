package unnamed;

/** Stands in for the UI runtime's ValueHolder: the value one composition local is provided with. */
public final class LocalValue {
    public final Object value;

    public LocalValue(Object value) {
        this.value = value;
    }
}
