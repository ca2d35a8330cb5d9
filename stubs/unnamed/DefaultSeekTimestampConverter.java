package unnamed;

/**
 * Stand-in for Media3's seek timestamp converter of binary-search seeking. TsExtractor makes one
 * and drops it, on the branch for a known duration that it never takes; the byte only marks the
 * constructor.
 */
public final class DefaultSeekTimestampConverter {
    public DefaultSeekTimestampConverter(byte marker, boolean flag) {
    }
}
