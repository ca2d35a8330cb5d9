/*
 * One Function1 whose kind byte selects which LayoutState callback it acts as. Kind 0 attaches
 * coordinates to the current layout result, and kind 1 takes a new field value. Kinds 2 and 3 run
 * the keyboard action for an IME code, and any other kind stores the focus flag. Every kind reads
 * and writes the shared model held in the field.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldStateLambda implements Function1 {
    public final byte kind;
    public final LayoutState model;

    public TextFieldStateLambda(LayoutState model, byte kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutState model = this.model;
        switch (this.kind) {
            case 0: {
                Coordinates coordinates = (Coordinates) obj;
                LayoutResult layoutResult = model.layoutResult();
                if (layoutResult != null) {
                    // Coordinates are dropped when there is no layout result.
                    layoutResult.coordinates = coordinates;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SnapshotMutableStateImpl selectionVisible = model.selectionVisible;
                TextFieldValue value = (TextFieldValue) obj;
                String newText = value.text.text;
                StyledText current = model.untransformedText;
                // A null untransformedText compares as null, so any non-null new text counts as a
                // change.
                if (!Intrinsics.areEqual(newText, current != null ? current.text : null)) {
                    model.handleMode.setValue(HandleState.None);
                    // Each text change clears only one of the two flags: the selection flag if it
                    // is showing, otherwise the toolbar flag.
                    if (((Boolean) selectionVisible.getValue()).booleanValue()) {
                        selectionVisible.setValue(Boolean.FALSE);
                    } else {
                        model.toolbarVisible.setValue(Boolean.FALSE);
                    }
                }
                long zero = TextRanges.ZERO;
                // Both previews are reset before onValueChange runs, so the callback already sees
                // them cleared.
                model.setSelectionPreview(zero);
                model.setDeletionPreview(zero);
                model.onValueChange.invoke(value);
                // After onValueChange takes the value, the scope is invalidated so the field
                // recomposes. Nothing happens when the scope has no owner.
                RecomposeScope scope = model.scope;
                if (scope != null) {
                    scope.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ImeAction code = (ImeAction) obj;
                // Kind 2 drops the result of perform and returns Unit; kind 3 returns that result.
                model.keyboardActions.perform(code.value);
                return Unit.INSTANCE;
            }
            case 3: {
                ImeAction code = (ImeAction) obj;
                return model.keyboardActions.perform(code.value);
            }
            default: {
                Boolean focused = (Boolean) obj;
                // booleanValue() throws NullPointerException for a null argument before the focus
                // state is written.
                focused.booleanValue();
                model.focused.setValue(focused);
                return Unit.INSTANCE;
            }
        }
    }
}
