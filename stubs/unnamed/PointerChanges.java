package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for the pointer changes of one event, keyed by pointer id. */
public final class PointerChanges extends LinkedHashMap<Long, PointerChange> {
    public PointerChanges(PointerChange... changes) {
        for (PointerChange change : changes) {
            put(change.id, change);
        }
    }
}
