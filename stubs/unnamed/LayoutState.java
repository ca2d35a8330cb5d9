package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for the text toolkit's LegacyTextFieldState: what a text field knows between passes,
 * its displayed text (holder), its layout, and its observable flags.
 */
public final class LayoutState {
    /** The displayed (transformed) text and its offset mapping. */
    public TransformedText holder;
    LayoutResult layoutResult;
    /** Whether the field is being used by touch (isInTouchMode). */
    public final MutableStateFlow<Boolean> playing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Whether the floating toolbar is shown. */
    public final MutableStateFlow<Boolean> toolbarVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public LayoutState(TransformedText holder, LayoutResult layoutResult) {
        this.holder = holder;
        this.layoutResult = layoutResult;
    }

    public LayoutResult layoutResult() {
        return layoutResult;
    }
}
