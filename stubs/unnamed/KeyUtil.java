package unnamed;

/** Stand-in for Media3's Util.intToStringMaxRadix: the short keys of bundled fields. */
public final class KeyUtil {
    private KeyUtil() {
    }

    public static String keyFor(int value) {
        return Integer.toString(value, Character.MAX_RADIX);
    }
}
