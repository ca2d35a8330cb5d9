package unnamed;

import kotlin.jvm.functions.Function0;

/** The UI stand-in's confirm row. */
public final class ConfirmRow {
    private ConfirmRow() {
    }

    /** A row asking to confirm: the label, then a Confirm and a Cancel text button. */
    public static void confirmRow(String label, Function0 onConfirm, Function0 onCancel, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-1046250731, LayoutNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.ROW, new Spacing(8.0f, null), AlignmentSpec.CENTER_VERTICALLY);
        TextWidget.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        ButtonWidget.textButton(onConfirm, null, false, null, null, null, new RoleLabel("Confirm", (byte) 0), composer, 805306368, 510);
        ButtonWidget.textButton(onCancel, null, false, null, null, null, new RoleLabel("Cancel", (byte) 0), composer, 805306368, 510);
        composer.endNode();
    }
}
