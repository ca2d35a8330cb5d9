package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for the pointer changes of one event, keyed by pointer id. */
public final class ChangeKey extends LinkedHashMap<Long, PointerChange> {
    public ChangeKey(PointerChange... changes) {
        for (PointerChange change : changes) {
            put(change.id, change);
        }
    }
}
