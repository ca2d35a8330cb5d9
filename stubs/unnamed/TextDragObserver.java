package unnamed;

/** Stand-in for the text toolkit's TextDragObserver: the events of a drag on a text handle. */
public interface TextDragObserver {
    void onCancel();

    /** The drag ended with the pointer up. */
    void onUp();

    /** The pointer went down at a point. */
    void onDown(long point, SelectionAdjustment adjustment);

    /** The pointer moved by a packed delta. */
    void onDrag(long delta);

    void onStart();

    void onStop();
}
