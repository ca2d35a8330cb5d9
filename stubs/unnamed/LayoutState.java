package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the text toolkit's LegacyTextFieldState: what a text field knows between passes,
 * its displayed text (holder), its layout, and its flags as UI state.
 */
public final class LayoutState {
    /** The displayed (transformed) text and its offset mapping. */
    public TransformedText holder;
    LayoutResult layoutResult;
    /** Whether the field is being used by touch (isInTouchMode). */
    public final SnapshotMutableStateImpl inTouchMode = new SnapshotMutableStateImpl(Boolean.FALSE);
    /** Whether the floating toolbar is shown. */
    public final SnapshotMutableStateImpl toolbarVisible = new SnapshotMutableStateImpl(Boolean.FALSE);

    /** The text as the user typed it, before the visual transformation. */
    public StyledText untransformedText;
    public final SnapshotMutableStateImpl selectionVisible = new SnapshotMutableStateImpl(Boolean.FALSE);
    public final SnapshotMutableStateImpl handleMode = new SnapshotMutableStateImpl(HandleState.None);
    public final SnapshotMutableStateImpl focused = new SnapshotMutableStateImpl(Boolean.FALSE);
    /** Packed ranges of the highlighted selection and deletion previews. */
    public final SnapshotMutableStateImpl selectionPreview = new SnapshotMutableStateImpl(TextRanges.ZERO);
    public final SnapshotMutableStateImpl deletionPreview = new SnapshotMutableStateImpl(TextRanges.ZERO);
    /** The owner's value-change callback. */
    public Function1 onValueChange;
    /** The restart scope of the composable holding the field. */
    public RecomposeScope scope;
    public KeyboardActionRunner keyboardActions;

    public LayoutState(TransformedText holder, LayoutResult layoutResult) {
        this.holder = holder;
        this.layoutResult = layoutResult;
    }

    public LayoutResult layoutResult() {
        return layoutResult;
    }

    public void setSelectionPreview(long range) {
        selectionPreview.setValue(range);
    }

    public void setDeletionPreview(long range) {
        deletionPreview.setValue(range);
    }
}
