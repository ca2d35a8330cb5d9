package unnamed;

/** Stands in for an int-valued default of a composition local (CompositionLocalDefaults kind 20; owner unclear). */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
