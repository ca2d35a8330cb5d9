package unnamed;

/**
 * Stand-in for the acknowledgement ResponseParser kind 0 makes (its owner is unclear): a received
 * message is acknowledged, counting each acknowledgement.
 */
public final class Acknowledger {
    private Acknowledger() {
    }

    public static void acknowledge(AckMessage message, int count) {
        message.acknowledged += count;
    }
}
