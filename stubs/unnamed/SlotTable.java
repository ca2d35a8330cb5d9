package unnamed;

/** Stand-in for the UI runtime's slot-table sentinel as StreamingScreens and ObsScreens read it: {@code a} is Composer.Empty. */
public final class SlotTable {
    private SlotTable() {
    }

    public static final Object a = Composer.Empty;
}
