package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for OkHttp's HTTP/2 connection (internal), as a task rejecting a pushed stream uses it:
 * the push observer (settings), the frame writer, and the ids of pushed streams not yet handled
 * (guarded by the connection).
 */
public final class Connection {
    public final Object settings;
    public final Http2Writer writer;
    public final Set<Integer> streams = new LinkedHashSet<>();

    public Connection(Object settings, Http2Writer writer) {
        this.settings = settings;
        this.writer = writer;
    }
}
