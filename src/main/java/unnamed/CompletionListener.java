/*
 * Completion callback whose priority defaults to zero and whose event and progress hooks do
 * nothing.
 */
package unnamed;

public interface CompletionListener {
    void onCompleted();

    default int getPriority() {
        return 0;
    }

    default void onEvent(PlaybackEvent exception) {
    }

    default void onProgress(int index, long playQueueItemId) {
    }
}
