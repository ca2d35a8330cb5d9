package unnamed;

/** Stand-in for the UI toolkit's PasswordVisualTransformation: the field shows dots for its text. */
public final class MaskedText {
}
