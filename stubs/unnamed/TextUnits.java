package unnamed;

/** Stand-in for the UI toolkit's TextUnit builders (Int.sp, also Play.sp): a size in sp, packed as a long with the sp unit flag above the value's float bits. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
