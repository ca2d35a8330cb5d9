package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's EmptyList object: the one shared empty, read-only list. */
public final class EmptyList {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyList() {
    }
}
