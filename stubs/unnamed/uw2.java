package unnamed;

/**
 * Stand-in for the compiler's switch map over HandleKind (obfuscated du0): Cursor, SelectionStart
 * and SelectionEnd map to branches 1, 2 and 3.
 */
public final class uw2 {
    public static final int[] $SwitchMap$unnamed$du0 = new int[HandleKind.values().length];

    static {
        $SwitchMap$unnamed$du0[HandleKind.Cursor.ordinal()] = 1;
        $SwitchMap$unnamed$du0[HandleKind.SelectionStart.ordinal()] = 2;
        $SwitchMap$unnamed$du0[HandleKind.SelectionEnd.ordinal()] = 3;
    }

    private uw2() {
    }
}
