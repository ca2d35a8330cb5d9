package unnamed;

/** Stand-in for the UI toolkit's ProvidedValue: a composition local paired with the value provided for it. */
public final class ProvidedValue {
    public final LocalKey key;
    public final Object value;

    public ProvidedValue(LocalKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
