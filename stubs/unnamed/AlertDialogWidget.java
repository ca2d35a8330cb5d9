package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's AlertDialog: (onDismissRequest, confirmButton, modifier,
 * dismissButton, title, text, shape, four colours, properties, composer, changed). The dialog node
 * keeps its parts as slots "title", "text", "confirm" and "dismiss"; the host view shows it over
 * the content in the same view tree.
 */
public final class AlertDialogWidget {
    private AlertDialogWidget() {
    }

    public static void show(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
                            Function2 title, Function2 text, Object shape, long containerColor, long iconColor,
                            long titleColor, long textColor, Object properties, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-2081346864, LayoutNode.DIALOG);
        node.onClick = onDismissRequest;
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        ComposeSetter.slot(composer, 1, "title", title);
        ComposeSetter.slot(composer, 2, "text", text);
        ComposeSetter.slot(composer, 3, "confirm", confirmButton);
        ComposeSetter.slot(composer, 4, "dismiss", dismissButton);
        composer.endNode();
    }
}
