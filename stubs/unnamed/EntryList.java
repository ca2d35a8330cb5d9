package unnamed;

import java.util.ArrayList;

/** Stands in for androidx.collection's MutableObjectList: a growable list of objects. */
public final class EntryList extends ArrayList<Object> {
    public EntryList(int initialCapacity) {
        super(initialCapacity);
    }

    public EntryList() {
        this(16);
    }
}
