package unnamed;

/** Stands in for two small runtime helpers: unboxing a coroutine's final state, and Compose's Color(Int). */
public final class StateMerger {
    private StateMerger() {
    }

    /** A coroutine's completion state as stored (this stand-in keeps no boxed incomplete states). */
    public static Object unboxState(Object state) {
        return state;
    }

    /** Colour value of an ARGB int in sRGB: the ARGB bits in the upper 32 bits (Compose Color). */
    public static long color(int argb) {
        return ((long) argb) << 32;
    }
}
