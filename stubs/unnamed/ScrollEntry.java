package unnamed;

import android.view.View;

/**
 * Stand-in for a list prefetch task (RecyclerView's GapWorker task): the list view it is for,
 * whether it must run now ({@code pinned}), the view's scroll velocity ({@code start}) and the
 * distance to the item ({@code end}).
 */
public final class ScrollEntry {
    public View view;
    public boolean pinned;
    public int start;
    public int end;
}
