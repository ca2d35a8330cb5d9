package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Stand-in for the Kotlin runtime's intrinsics and collection helpers that the decompiled files call. */
public final class StateEquality {
    private StateEquality() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean same(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** The size a collection will have, or 10 when it can't be told (collectionSizeOrDefault). */
    public static int sizeOf(Iterable<?> iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : 10;
    }

    public static void sort(Object[] array) {
        if (array.length > 1) {
            Arrays.sort(array);
        }
    }

    public static List listOf(Object... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : java.util.Collections.emptyList();
    }

    /** A row asking to confirm: the label, then a Confirm and a Cancel text button. */
    public static void confirmRow(String label, Clock onConfirm, Clock onCancel, Composer composer, int changed) {
        LayoutNode node = composer.beginNode(-1046250731, LayoutNode.LAYOUT);
        node.policy = new MeasurePolicy(MeasurePolicy.ROW, new Spacing(8.0f, null), AlignmentSpec.CENTER_VERTICALLY);
        TextWidget.text(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        ButtonWidget.textButton(onConfirm, null, false, null, null, null, new RoleLabel("Confirm", (byte) 0), composer, 805306368, 510);
        ButtonWidget.textButton(onCancel, null, false, null, null, null, new RoleLabel("Cancel", (byte) 0), composer, 805306368, 510);
        composer.endNode();
    }
}
