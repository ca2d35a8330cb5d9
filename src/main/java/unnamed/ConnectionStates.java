package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** Preview player statuses that no drop or play report moves on from. */
public final class ConnectionStates {
    public static final Set<PlaybackStatus> TERMINAL = Collections.unmodifiableSet(EnumSet.of(PlaybackStatus.Failed));

    private ConnectionStates() {
    }
}
