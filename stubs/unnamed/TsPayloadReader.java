package unnamed;

/**
 * Stand-in for Media3's TsPayloadReader: takes the payload of each transport packet on its PID.
 * Flag 1 marks a packet where a new unit (PES packet or section) starts, flag 2 a random access
 * point. seek drops any partly read unit.
 */
public interface TsPayloadReader {
    void consume(int flags, ParsableBytes data);

    void seek();
}
