package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the UI runtime's CompositionLocal: the key of one composition local in the locals
 * map (PersistentHashMap). Keys compare by identity; defaultFactory gives the value read when no
 * provider has set one (a CompositionLocalDefaults of the local's kind).
 */
public class LocalKey {
    public final Function0 defaultFactory;

    public LocalKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    /** Pairs this local with a value, for providing it to some content. */
    public final ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
