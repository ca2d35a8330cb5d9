/*
 * An immutable pair of styled text and an offset mapping. equals and hashCode use both fields: the
 * text is compared with Intrinsics.areEqual and the mapping with its own equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransformedText {
    public final StyledText text;
    public final OffsetMapping offsetMapping;

    public TransformedText(StyledText text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof TransformedText && Intrinsics.areEqual(this.text, ((TransformedText) other).text) && this.offsetMapping.equals(((TransformedText) other).offsetMapping);
        }
        return true;
    }

    public final int hashCode() {
        // Example: a mapping hash m and a text hash t give m + 31 * t.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
