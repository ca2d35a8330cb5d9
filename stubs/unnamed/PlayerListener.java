package unnamed;

/**
 * Stand-in for Media3's Player.Listener, under the member names the app's listener overrides:
 * H = onIsPlayingChanged, l = onPlayerError. The player calls only what happened.
 */
public interface PlayerListener {
    default void H(boolean isPlaying) {
    }

    default void l(PlaybackException error) {
    }
}
