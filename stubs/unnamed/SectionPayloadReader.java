package unnamed;

/**
 * Stand-in for Media3's PatReader and PmtReader, which TsExtractor builds as one class: target is
 * the extractor whose readers it fills, payload the scratch bits for table entries, and pid the
 * PID it reads: 0, the program association table, or a program map PID. (TsExtractor also keeps
 * a TsPcrSeeker and BinarySearchSeekMap in one, on a branch it never takes.)
 * <p>
 * The PAT registers a section reader for each program's map PID. A PMT registers, once per
 * elementary PID, the PES reader that the payload-reader factory gives for its stream type, with
 * a track on the extractor's output; after the first PMT the tracks are ended and the extractor
 * is started.
 */
public class SectionPayloadReader {
    public Object target;
    public Object payload;
    public int pid;

    public void consume(ParsableBytes section) {
        TsExtractor extractor = (TsExtractor) this.target;
        ParsableBitArray bits = (ParsableBitArray) this.payload;
        // Table id 0 is a PAT, 2 a PMT. After it: section length (2 bytes), stream or program
        // number (2), version (1) and section numbers (2).
        if (section.readUnsignedByte() != (this.pid == 0 ? 0 : 2)) {
            return;
        }
        section.skipBytes(7);
        if (this.pid == 0) {
            while (section.bytesLeft() >= 4) {
                section.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                int program = bits.readBits(16);
                bits.skipBits(3);
                int mapPid = bits.readBits(13);
                // Program 0 names the network information PID instead of a program map.
                if (program != 0 && extractor.payloadReaders.get(mapPid) == null) {
                    SectionPayloadReader pmtReader = new SectionPayloadReader();
                    pmtReader.target = extractor;
                    pmtReader.payload = new ParsableBitArray(new byte[5], 5);
                    pmtReader.pid = mapPid;
                    extractor.payloadReaders.put(mapPid, new SectionReader(pmtReader));
                    extractor.pmtPid = mapPid;
                }
            }
            return;
        }
        // PCR PID (13 bits after 3 reserved), then the program descriptors' length (12 bits).
        section.readBytes(bits.data, 0, 4);
        bits.setPosition(20);
        int programInfoLength = bits.readBits(12);
        section.skipBytes(programInfoLength);
        while (section.bytesLeft() >= 5) {
            section.readBytes(bits.data, 0, 5);
            bits.setPosition(0);
            int streamType = bits.readBits(8);
            bits.skipBits(3);
            int elementaryPid = bits.readBits(13);
            bits.skipBits(4);
            section.skipBytes(bits.readBits(12));
            if (extractor.trackIds.get(elementaryPid)) {
                continue;
            }
            extractor.trackIds.put(elementaryPid, true);
            PesReader reader = extractor.payloadReaderFactory.create(streamType);
            if (reader == null) {
                continue;
            }
            extractor.trackPids.put(elementaryPid, true);
            reader.init(extractor.timestampAdjusters.get(0), extractor.output, elementaryPid);
            extractor.payloadReaders.put(elementaryPid, reader);
        }
        if (!extractor.tracksEnded) {
            extractor.output.endTracks();
            extractor.tracksEnded = true;
        }
    }
}
