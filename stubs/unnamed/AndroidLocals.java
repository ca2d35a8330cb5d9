package unnamed;

/** Stands in for Compose UI's Android composition locals (AndroidCompositionLocals). */
public final class AndroidLocals {
    private AndroidLocals() {
    }

    /** LocalContext: the host view provides its Context; without a host it throws (default kind 3). */
    public static final LocalKey context = new LocalKey(new CompositionLocalDefaults((byte) 3));

    /** LocalLifecycleOwner: the screen's owner, which the screens use as an effect key; null unless the host provides one. */
    public static final LocalKey owner = new LocalKey(null);

    /** A local that has no default and was not provided: always throws. */
    public static void missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
