package unnamed;

/**
 * A preview player's status. The dashboard reads the ordinals: 0 connecting, 1 playing,
 * 2 reconnecting, 3 failed.
 */
public enum PlaybackStatus {
    Connecting,
    Playing,
    Reconnecting,
    Failed
}
