package unnamed;

/**
 * Stand-in for the failure a CompletionListener is told of in onEvent (the listener names it an
 * exception).
 */
public class PlaybackEvent extends Exception {
}
