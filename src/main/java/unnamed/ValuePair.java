package unnamed;

/** A status chip's text and tone, kept together. */
public final class ValuePair {
    public final String first;
    public final StatusTone second;

    public ValuePair(String first, StatusTone second) {
        this.first = first;
        this.second = second;
    }
}
