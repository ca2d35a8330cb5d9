/*
 * Iterable view over a GroupTable from a fixed position through a filter. Each iterator call
 * builds a new GroupIterator from the stored fields.
 */
package unnamed;

import java.util.Iterator;

public final class CursorIterable implements GroupEntry, Iterable, ReadOnlyMarker
{
    public final GroupTable source;
    public final int position;
    public final GroupFilter filter;
    
    /**
     * key is dropped, so two views that differ only in key are equal and hash alike.
     */
    public CursorIterable(final GroupTable source, final int position, final Object key, final GroupFilter filter) {
        super();
        this.source = source;
        this.position = position;
        this.filter = filter;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The source must be the very same table object, while filters only need to be equal.
        return o instanceof CursorIterable && ((CursorIterable)o).position == this.position && ((CursorIterable)o).source == this.source && ((CursorIterable)o).filter.equals(this.filter);
    }
    
    @Override
    public final int hashCode() {
        // Position 2, source hash 5 and filter hash 7 give (2 * 31 + 5) * 31 + 7 = 2084.
        return (this.position * 31 + this.source.hashCode()) * 31 + this.filter.hashCode();
    }
    
    @Override
    public final Iterator iterator() {
        // Passes null in the slot where the constructor received key.
        return new GroupIterator(this.source, this.position, null, this.filter);
    }
}
