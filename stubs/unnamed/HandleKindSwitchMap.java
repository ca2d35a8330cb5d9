package unnamed;

/**
 * Stand-in for the compiler's switch map over HandleKind: Cursor, SelectionStart
 * and SelectionEnd map to branches 1, 2 and 3.
 */
public final class HandleKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$HandleKind = new int[HandleKind.values().length];

    static {
        $SwitchMap$unnamed$HandleKind[HandleKind.Cursor.ordinal()] = 1;
        $SwitchMap$unnamed$HandleKind[HandleKind.SelectionStart.ordinal()] = 2;
        $SwitchMap$unnamed$HandleKind[HandleKind.SelectionEnd.ordinal()] = 3;
    }

    private HandleKindSwitchMap() {
    }
}
