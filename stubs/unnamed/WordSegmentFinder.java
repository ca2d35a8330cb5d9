package unnamed;

import android.text.SegmentFinder;

/** Stand-in for the UI toolkit's adapter that hands its word segments to the platform as a SegmentFinder. */
public final class WordSegmentFinder extends SegmentFinder {
    public final TextSegments segments;

    public WordSegmentFinder(TextSegments segments) {
        this.segments = segments;
    }

    @Override
    public int previousStartBoundary(int offset) {
        return segments.previousStartBoundary(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return segments.previousEndBoundary(offset);
    }

    @Override
    public int nextStartBoundary(int offset) {
        return segments.nextStartBoundary(offset);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return segments.nextEndBoundary(offset);
    }
}
