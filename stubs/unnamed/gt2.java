package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Kotlin's synchronized lazy value: the initializer runs once, on the first getValue. */
public final class gt2 {
    private final kotlin.Lazy<Object> lazy;

    public gt2(Function0<Object> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
