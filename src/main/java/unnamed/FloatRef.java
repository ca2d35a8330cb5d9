package unnamed;

/** A float shared with a lambda that updates it (Kotlin's Ref.FloatRef). */
public final class FloatRef {
    public float value;
}
