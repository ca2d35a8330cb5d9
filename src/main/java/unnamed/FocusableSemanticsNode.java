/*
 * Exposes an embedded Android View's focus state as semantics: focusable while the node is
 * attached and the view holds focusable content, plus a focus rectangle relative to the view when
 * a descendant has focus.
 */
package unnamed;

import android.view.View;

public final class FocusableSemanticsNode extends ModifierNode implements SemanticsProvider
{
    @Override
    public final void applySemantics(final SemanticsConfig config) {
        final View view = InteropViews.viewOf(this);
        config.setFocusable(node.attached && InteropViews.viewOf(this).hasFocusable());
        final View focus = view.findFocus();
        // findFocus returns null when nothing in the hierarchy is focused, and then no rectangle
        // is set.
        if (focus != null) {
            config.setFocusRect(FocusRects.relativeTo(focus, view));
        }
    }
}
