/*
 * Wraps a numeric font weight that is range-checked to 1–1000, with named constants for 400, 500,
 * 600 and 700. Equality, hashing, ordering and toString all use the weight alone, so new
 * FontWeight(700) equals BOLD and sorts after NORMAL.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {
    public static final FontWeight BOLD;
    public static final FontWeight MEDIUM;
    public static final FontWeight NORMAL;
    public static final FontWeight SEMI_BOLD;
    /**
     * The only state. Every comparison and the hash depend on this value alone.
     */
    public final int weight;

    static {
        FontWeight w100 = new FontWeight(100);
        FontWeight w200 = new FontWeight(200);
        FontWeight w300 = new FontWeight(300);
        NORMAL = new FontWeight(400);
        MEDIUM = new FontWeight(500);
        SEMI_BOLD = new FontWeight(600);
        BOLD = new FontWeight(700);
        FontWeight w800 = new FontWeight(800);
        FontWeight w900 = new FontWeight(900);
        ArraysKt.sort(new FontWeight[]{w100, w200, w300, NORMAL, MEDIUM, SEMI_BOLD, BOLD,
                w800, w900});
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // The field is assigned before the range test, and a failing value goes to
        // Preconditions.check with the message. For example, 0 and 1001 fail the test, while 1 and
        // 1000 pass it.
        if (!(1 <= weight && weight < 1001)) {
            Preconditions.check("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
    }

    @Override
    public final int compareTo(Object other) {
        // Casts the argument, so comparing with a non-FontWeight throws ClassCastException. A
        // lighter weight returns a negative result.
        return Intrinsics.compare(this.weight, ((FontWeight) other).weight);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) obj).weight;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals, because equal weights always give equal hashes.
        return this.weight;
    }

    @Override
    public final String toString() {
        return TextUtil.concatIntStrings(this.weight, "FontWeight(weight=", ")");
    }
}
