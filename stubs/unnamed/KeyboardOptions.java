package unnamed;

/**
 * Stand-in for the UI toolkit's KeyboardOptions as the screens build them: the one argument is the
 * defaults mask of the real constructor with the keyboard type given as Number, so a field with
 * these options takes digits.
 */
public final class KeyboardOptions {
    public final boolean numeric;

    public KeyboardOptions(int defaults) {
        this.numeric = true;
    }
}
