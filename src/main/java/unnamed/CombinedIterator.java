/*
 * Iterates over one of two sources, chosen by the constructor. Mode 0 walks a MapBuilder's entries
 * through BuilderEntries, which gets eight EntryTrieIterator helpers that each point back at this
 * object. Mode 1 walks an ItemGroup's children list. hasNext and next switch on mode, and remove
 * works only in mode 0.
 */
package unnamed;

import java.util.Iterator;

public final class CombinedIterator implements Iterator, IteratorMarker {
    public final byte mode;
    public final Iterator delegate;

    public CombinedIterator(MapBuilder builder) {
        this.mode = (byte) 0;
        TrieIterator[] iterators = new TrieIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new EntryTrieIterator(this);
        }
        this.delegate = new BuilderEntries(builder, iterators);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads the hasMore field of BuilderEntries directly instead of calling
                // hasNext on it.
                return ((BuilderEntries) this.delegate).hasMore;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((BuilderEntries) this.delegate).next();
            default:
                return this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                ((BuilderEntries) this.delegate).remove();
                break;
            default:
                // In mode 1 the children iterator is never asked to remove; the call always
                // throws.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public CombinedIterator(ItemGroup group) {
        this.mode = (byte) 1;
        this.delegate = group.children.iterator();
    }
}
