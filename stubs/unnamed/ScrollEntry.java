package unnamed;

import android.view.View;

/**
 * Stand-in for a list prefetch task (RecyclerView's GapWorker task): the list view it is for,
 * whether it must run now ({@code immediate}), the view's scroll velocity and the distance to the
 * item.
 */
public final class ScrollEntry {
    public View view;
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
}
