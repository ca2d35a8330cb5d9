package unnamed;

/** Stand-in for the text toolkit's TextDragObserver: the events of a drag on a text handle. */
public interface PlaybackCallback {
    void onCancel();

    /** The drag ended with the pointer up. */
    void onPause();

    /** The pointer went down at a point. */
    void onPosition(long time, PositionInfo position);

    /** The pointer moved by a packed delta. */
    void onSeekTo(long delta);

    void onStart();

    void onStop();
}
