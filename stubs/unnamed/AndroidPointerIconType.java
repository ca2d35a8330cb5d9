package unnamed;

/** Stand-in for the UI toolkit's AndroidPointerIconType: a pointer icon backed by an Android system pointer type. */
public final class AndroidPointerIconType implements UiPointerIcon {
    public final int type;

    public AndroidPointerIconType(int type) {
        this.type = type;
    }
}
