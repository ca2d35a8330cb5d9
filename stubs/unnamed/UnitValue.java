package unnamed;

/** Stand-in for Kotlin's Unit as the decompiled files name it: the one value a Unit-returning call gives. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue instance = INSTANCE;

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
