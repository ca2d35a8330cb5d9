package unnamed;

import java.util.Collections;
import java.util.Set;

/** Stand-in for Kotlin's EmptySet as the compiled files name it: the one empty set. */
public final class EmptySetValue {
    public static final Set<Object> INSTANCE = Collections.emptySet();

    private EmptySetValue() {
    }
}
