package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stands in for the UI toolkit's semantics id counter, which semantics modifiers draw their ids from. */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static final AtomicInteger counter = new AtomicInteger(0);
}
