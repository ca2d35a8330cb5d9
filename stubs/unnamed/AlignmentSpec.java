package unnamed;

import android.view.Gravity;

/** Stand-in for the UI toolkit's Alignment values; gravity is the Android equivalent. */
public final class AlignmentSpec {
    public final String name;
    public final int gravity;

    public AlignmentSpec(String name, int gravity) {
        this.name = name;
        this.gravity = gravity;
    }

    /**
     * One type here; the toolkit makes Top and CenterVertically vertical-only alignments.
     */
    static final AlignmentSpec CENTER_VERTICALLY = new AlignmentSpec("CenterVertically", Gravity.CENTER_VERTICAL);
    static final AlignmentSpec TOP = new AlignmentSpec("Top", Gravity.TOP);
    static final AlignmentSpec TOP_START = new AlignmentSpec("TopStart", Gravity.TOP | Gravity.START);
    static final AlignmentSpec CENTER = new AlignmentSpec("Center", Gravity.CENTER);

    @Override
    public String toString() {
        return name;
    }
}
