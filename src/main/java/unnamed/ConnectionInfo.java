package unnamed;

import java.util.Objects;

/**
 * One preview player's connection (the notes' PlaybackInfo): its status, the reconnect attempts
 * made so far, the generation (a new connection raises it, and the player restarts on it) and the
 * last drop's detail.
 */
public final class ConnectionInfo {
    public final PlaybackStatus status;
    public final int attempts;
    public final int generation;
    public final DropDetail error;

    public ConnectionInfo(PlaybackStatus status, int attempts, int generation, DropDetail error) {
        this.status = status;
        this.attempts = attempts;
        this.generation = generation;
        this.error = error;
    }

    /**
     * A copy with the given values, where a set bit of mask keeps info's own value instead:
     * 1 status, 2 attempts, 4 generation, 8 error.
     */
    public static ConnectionInfo copy(ConnectionInfo info, PlaybackStatus status, int attempts, int generation, DropDetail error, int mask) {
        return new ConnectionInfo((mask & 1) != 0 ? info.status : status, (mask & 2) != 0 ? info.attempts : attempts,
                (mask & 4) != 0 ? info.generation : generation, (mask & 8) != 0 ? info.error : error);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo other = (ConnectionInfo) obj;
        return status == other.status && attempts == other.attempts && generation == other.generation && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, attempts, generation, error);
    }

    @Override
    public String toString() {
        return "ConnectionInfo(status=" + status + ", attempts=" + attempts + ", generation=" + generation + ", error=" + error + ")";
    }
}
