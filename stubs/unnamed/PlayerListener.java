package unnamed;

/**
 * Stand-in for Media3's Player.Listener, with the two callbacks the app's listener overrides.
 * The player calls only what happened.
 */
public interface PlayerListener {
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayerError(PlaybackException error) {
    }
}
