package unnamed;

/** Stand-in for the UI toolkit's materializeModifier: the stand-in has no composed modifiers, so it is the modifier itself. */
public final class ModifierSupport {
    private ModifierSupport() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** Colour models are packed longs ((component count << 32) | id); the same model is the same value. */
    public static boolean sameModel(long model, long other) {
        return model == other;
    }
}
