package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Kotlin's EmptyMap ({@code i}): the map of no entries. */
public final class ih0 {
    public static final Map<Object, Object> i = Collections.emptyMap();

    private ih0() {
    }
}
