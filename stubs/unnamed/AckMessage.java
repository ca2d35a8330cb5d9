package unnamed;

/** Stand-in for a message that its receiver acknowledges (ResponseParser kind 0). */
public final class AckMessage {
    /** How many times it was acknowledged. */
    public int acknowledged;
}
