package unnamed;

/** Stand-in for the UI toolkit's empty Modifier (the Modifier companion): a chain without elements. */
public final class EmptyModifier extends Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    public static final EmptyModifier instance = INSTANCE;

    private EmptyModifier() {
    }

    @Override
    void addTo(java.util.List<Modifier> out) {
    }
}
