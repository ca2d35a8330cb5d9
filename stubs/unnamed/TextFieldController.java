package unnamed;

/**
 * Stand-in for the text toolkit's TextFieldSelectionManager: the field's value and selection, the
 * handle being dragged and where, and the floating toolbar.
 */
public final class TextFieldController {
    /** The handle being dragged, or null. */
    public final SnapshotMutableStateImpl draggingHandle = new SnapshotMutableStateImpl(null);
    /** Total distance of the current drag (packed). */
    public long dragTotalDistance;
    /** Where the current drag began, in decoration-box coordinates (packed). */
    public long dragBeginPosition;
    /** The text offset the last drag step reached, -1 before the first. */
    public int previousRawDragOffset = -1;
    public LayoutState layoutState;
    public final OffsetMapping offsetMapping;
    private TextFieldValue value;
    private Offset currentDragPosition;

    public TextFieldController(TextFieldValue value, OffsetMapping offsetMapping, LayoutState layoutState) {
        this.value = value;
        this.offsetMapping = offsetMapping;
        this.layoutState = layoutState;
    }

    public TextFieldValue value() {
        return value;
    }

    public StyledText styledText() {
        return value.text;
    }

    /** The current drag position, or null when no handle is dragged. */
    public Offset currentDragPosition() {
        return currentDragPosition;
    }

    public void setCurrentDragPosition(Offset position) {
        this.currentDragPosition = position;
    }

    public void setDraggingHandle(HandleKind handle) {
        draggingHandle.setValue(handle);
    }

    /** Shows or hides the floating toolbar. */
    public void setToolbarVisible(boolean show) {
        if (layoutState != null) {
            layoutState.toolbarVisible.setValue(show);
        }
    }

    /** The packed position of the selection's start or end handle in the inner field; unspecified (NaN, NaN) without a layout. */
    public long getHandlePosition(boolean isStartHandle) {
        LayoutResult layoutResult = layoutState == null ? null : layoutState.layoutResult();
        if (layoutResult == null) {
            return 9205357640488583168L;
        }
        long selection = value.selection;
        int offset = (int) (isStartHandle ? selection >> 32 : selection & 0xffffffffL);
        return layoutResult.layout.cursorBottom(offsetMapping.toTransformed(offset));
    }

    /**
     * Moves the dragged handle's end of the selection to the text offset at position (decoration-box
     * coordinates). The value changes only when the selection does; returns the new selection. A
     * handle drag passes isStartOfSelection false and isTouchBased true, which change nothing here.
     */
    public long moveTo(TextFieldValue value, long position, boolean isStartOfSelection, boolean isStartHandle, SelectionAdjustment adjustment,
            boolean isTouchBased, SelectionManagerLambda callback) {
        LayoutResult layoutResult = layoutState.layoutResult();
        int target = layoutResult.layout.offsetAt(layoutResult.toLocal(position));
        long selection = value.selection;
        long moved = isStartHandle ? (long) target << 32 | selection & 0xffffffffL : selection & 0xffffffff00000000L | target;
        long adjusted = adjustment.adjust(value.text, moved);
        previousRawDragOffset = target;
        if (adjusted != selection) {
            this.value = new TextFieldValue(value.text, adjusted);
        }
        return adjusted;
    }
}
