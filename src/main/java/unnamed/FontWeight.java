package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ordered, equal and hashed by the weight value alone.
 */
public final class FontWeight implements Comparable {
    public static final FontWeight BOLD;
    public static final FontWeight MEDIUM;
    public static final FontWeight NORMAL;
    public static final FontWeight SEMI_BOLD;
    public final int weight;

    static {
        // The nine weights 100 to 900 in steps of 100. Only 400, 500, 600 and 700 are exposed as
        // constants.
        FontWeight fontWeight = new FontWeight(100);
        FontWeight fontWeight2 = new FontWeight(200);
        FontWeight fontWeight3 = new FontWeight(300);
        FontWeight fontWeight4 = new FontWeight(400);
        FontWeight fontWeight5 = new FontWeight(500);
        SEMI_BOLD = new FontWeight(600);
        FontWeight fontWeight7 = new FontWeight(700);
        FontWeight fontWeight8 = new FontWeight(800);
        FontWeight fontWeight9 = new FontWeight(900);
        NORMAL = fontWeight4;
        MEDIUM = fontWeight5;
        BOLD = fontWeight7;
        ArraysKt.sort(new FontWeight[]{fontWeight, fontWeight2, fontWeight3, NORMAL, MEDIUM, SEMI_BOLD, BOLD,
                fontWeight8, fontWeight9});
    }

    public FontWeight(int i) {
        this.weight = i;
        // Valid range is 1 to 1000 inclusive, so 0 and 1001 are rejected. weight is already
        // assigned when the check runs.
        if (!(1 <= i && i < 1001)) {
            Preconditions.check("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    @Override
    public final int compareTo(Object other) {
        FontWeight other2 = (FontWeight) other;
        return Intrinsics.compare(this.weight, other2.weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        int i = ((FontWeight) obj).weight;
        return this.weight == i;
    }

    @Override
    public final int hashCode() {
        return this.weight;
    }

    @Override
    public final String toString() {
        return TextUtil.concatIntStrings(this.weight, "FontWeight(weight=", ")");
    }
}
