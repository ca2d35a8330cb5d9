/*
 * Splits an MPEG transport stream into 188-byte packets and hands each packet's payload to the
 * reader registered for its PID. sniff looks for the sync pattern and skips to it, and init picks
 * the output sink. Each read call fills a 9400-byte buffer, finds the next sync byte, parses the
 * 4-byte header and dispatches at most one packet. It returns 0 to be called again or -1 at end of
 * input. The reader registry starts with a section reader on PID 0, and reset clears buffered
 * bytes, continuity counters and reader state.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.Collections;
import java.util.List;

public final class TsExtractor implements Extractor {
    /**
     * Counts bytes skipped while looking for a sync byte without yet having a whole packet after
     * it. More than 376, two packet lengths, fails the read.
     */
    public int bytesSinceLastSync;
    public TsPayloadReader id3Reader;
    public final SubtitleParserFactory subtitleParserFactory;
    public final DefaultTsPayloadReaderFactory payloadReaderFactory;
    public final SparseArray<TsPayloadReader> payloadReaders;
    /**
     * Bit 0 decides whether init wraps the sink for subtitle transcoding, and mode 2 forbids
     * reset.
     */
    public final int mode;
    public boolean hasOutputSeekMap;
    public final SparseIntArray continuityCounters;
    public final SparseBooleanArray trackIds;
    public boolean tracksEnded;
    public final List<TimestampAdjuster> timestampAdjusters;
    /**
     * Starts at -1. It is the PID handed to the PCR seeker when the seek map is built.
     */
    public int pmtPid;
    public final TsDurationReader durationReader;
    public final ParsableBytes packetBuffer;
    /**
     * Holds the binary-search seeker that read builds once tracks have ended and a duration is
     * set; null before that.
     */
    public SectionPayloadReader tsBinarySearchSeeker;
    public final SparseBooleanArray trackPids;
    public ExtractorOutput output;
    
    public TsExtractor(int mode, SubtitleParserFactory subtitleParserFactory, TimestampAdjuster timestampAdjuster, DefaultTsPayloadReaderFactory payloadReaderFactory) {
        super();
        this.payloadReaderFactory = payloadReaderFactory;
        this.mode = mode;
        this.subtitleParserFactory = subtitleParserFactory;
        this.timestampAdjusters = Collections.singletonList(timestampAdjuster);
        // 9400 bytes hold exactly 50 packets of 188 bytes.
        this.packetBuffer = new ParsableBytes(new byte[9400], 0);
        this.trackIds = new SparseBooleanArray();
        this.trackPids = new SparseBooleanArray();
        this.payloadReaders = new SparseArray<>();
        this.continuityCounters = new SparseIntArray();
        this.durationReader = new TsDurationReader((byte) 3);
        // Until init runs, output is ExtractorOutput.NONE.
        this.output = ExtractorOutput.NONE;
        this.pmtPid = -1;
        this.trackIds.clear();
        this.payloadReaders.clear();
        SparseArray<TsPayloadReader> initialReaders = new SparseArray<>();
        int size = initialReaders.size();
        int index;
        for(index = 0; index < size; ++index) {
            this.payloadReaders.put(initialReaders.keyAt(index), initialReaders.valueAt(index));
        }
        
        // PID 0 carries the program association table
        SectionPayloadReader patReader = new SectionPayloadReader();
        patReader.target = this;
        patReader.payload = new ParsableBitArray(new byte[4], 4);
        this.payloadReaders.put(0, new SectionReader(patReader));
        this.id3Reader = null;
    }
    @Override
    public final void reset() {
        SparseArray<TsPayloadReader> readers = this.payloadReaders;
        // Mode 2 reads one HLS segment at a time and is never reset.
        RuntimeChecks.checkState(this.mode != 2);
        List<TimestampAdjuster> sources = this.timestampAdjusters;
        int count = sources.size();
        int index;
        for(index = 0; index < count; ++index) {
            TimestampAdjuster adjuster = sources.get(index);
            long baseTime;
            synchronized(adjuster) {
                baseTime = adjuster.timestampOffsetUs;
            }
            // An adjuster whose offset equals the unset sentinel is reset to 0. Otherwise it is
            // reset only when its first sample timestamp is neither unset nor 0.
            boolean shouldReset = baseTime == -9223372036854775807L;
            if(!shouldReset) {
                long firstSample;
                synchronized(adjuster) {
                    firstSample = adjuster.firstSampleTimestampUs;
                    // Long.MAX_VALUE and the value one below it are both treated as unset here.
                    if(firstSample == Long.MAX_VALUE || firstSample == 9223372036854775806L) {
                        firstSample = -9223372036854775807L;
                    }
                }
                if(firstSample == -9223372036854775807L || firstSample == 0L) {
                    shouldReset = false;
                }
                else {
                    shouldReset = true;
                }
            }
            if(!shouldReset) {
                continue;
            }
            // For instance, offset 1000 with first sample 500 resets, while offset 1000 with first
            // sample 0 does not.
            adjuster.reset(0L);
        }
        
        // Buffered bytes and continuity counters are dropped and each payload reader seeks, so the
        // next read starts from fresh input.
        this.packetBuffer.resetTo(0);
        this.continuityCounters.clear();
        for(index = 0; index < readers.size(); ++index) {
            readers.valueAt(index).seek();
        }
        
        this.bytesSinceLastSync = 0;
    }
    @Override
    public final boolean sniff(ExtractorInput input) {
        byte[] data = this.packetBuffer.data;
        // 940 bytes is five packets. The largest index checked, 4 × 188 + 187 = 939, stays inside
        // the peek.
        input.peekFully(data, 0, 940, false);
        int start = 0;
        // Five consecutive 188-byte packets must each begin with the 0x47 sync byte
        search: while(start < 188) {
            for(int packet = 0; packet < 5; ++packet) {
                if(data[packet * 188 + start] != 71) {
                    ++start;
                    continue search;
                }
            }
            // On a match the input skips start bytes, so reading begins on a packet boundary. If
            // none of the 188 offsets match, sniff returns false.
            input.skipFully(start, false);
            return true;
        }
        
        return false;
    }
    @Override
    public final int read(ExtractorInput input) throws ParseFailure {
        int readerIndex = 0;
        // The seek map is sent once, on the first read after tracksEnded is set. A set duration gets a
        // PCR-based seeker on pmtPid, and an unset one gets an unseekable map.
        if(this.tracksEnded && !this.hasOutputSeekMap) {
            this.hasOutputSeekMap = true;
            long duration = this.durationReader.durationUs;
            if(duration != -9223372036854775807L) {
                new DefaultSeekTimestampConverter((byte) 4, false);
                TsPcrSeeker seeker = new TsPcrSeeker(this.pmtPid, this.durationReader.pcrTimestampAdjuster);
                SectionPayloadReader binarySearchSeeker = new SectionPayloadReader();
                binarySearchSeeker.target = seeker;
                binarySearchSeeker.payload = new BinarySearchSeekMap();
                this.tsBinarySearchSeeker = binarySearchSeeker;
                this.output.seekMap((BinarySearchSeekMap)binarySearchSeeker.payload);
            }
            else {
                this.output.seekMap(new UnseekableMap(0, duration));
            }
        }
        ParsableBytes buffer = this.packetBuffer;
        byte[] data = buffer.data;
        // When fewer than 188 bytes of room remain from the position to the end, the unread bytes
        // move to the front. For example, position 9300 with limit 9350 copies those 50 bytes to
        // index 0.
        if(9400 - buffer.position < 188) {
            int remaining = buffer.bytesLeft();
            if(remaining > 0) {
                System.arraycopy(data, buffer.position, data, 0, remaining);
            }
            buffer.wrap(data, remaining);
        }
        SparseArray<TsPayloadReader> readers;
        while(true) {
            int available = buffer.bytesLeft();
            readers = this.payloadReaders;
            if(available >= 188) {
                break;
            }
            int limit = buffer.limit;
            // Reads append after limit, up to the buffer end, and repeat until at least one
            // packet's worth is buffered.
            int read = input.read(data, limit, 9400 - limit);
            // At end of input, a PES reader gets consume with flag 1 and an empty buffer if it is
            // in state 3 with payloadSize -1 or in state 1, can flush, and does not wrap an
            // H262Reader. Then -1 ends the stream.
            if(read == -1) {
                for(; readerIndex < readers.size(); ++readerIndex) {
                    TsPayloadReader reader = readers.valueAt(readerIndex);
                    if(reader instanceof PesReader) {
                        PesReader pesReader = (PesReader)reader;
                        boolean canFlush = pesReader.canFlush();
                        int state = pesReader.state;
                        if((state == 3 && pesReader.payloadSize == -1 || state == 1) && !(pesReader.reader instanceof H262Reader) && canFlush) {
                            pesReader.consume(1, new ParsableBytes());
                        }
                    }
                }
                return -1;
            }
            buffer.setLimit(limit + read);
        }
        int start = buffer.position;
        int limit = buffer.limit;
        int syncIndex;
        // Scans forward to the next 0x47 byte. If there is none, syncIndex ends at limit.
        for(syncIndex = start; syncIndex < limit && data[syncIndex] != 71; ++syncIndex) {
        }
        buffer.setPosition(syncIndex);
        int packetEnd = syncIndex + 188;
        TsPayloadReader reader = null;
        if(packetEnd > limit) {
            // Skipped bytes add up only while no whole packet follows the sync point, and the
            // count returns to 0 once one does. For example, skipping 200 and then 180 bytes gives
            // 380, over 376, and throws.
            this.bytesSinceLastSync = syncIndex - start + this.bytesSinceLastSync;
            if(this.bytesSinceLastSync > 376) {
                throw ParseFailure.malformed("Cannot find sync byte. Most likely not a Transport Stream.", null);
            }
        }
        else {
            this.bytesSinceLastSync = 0;
        }
        if(packetEnd > limit) {
            // An incomplete packet returns 0, so the next call compacts the buffer and reads more.
            return 0;
        }
        // In the 4-byte header, 0x800000 is the transport error indicator and 0x400000 the payload
        // unit start. Bits 8 to 20 hold the 13-bit PID, 0x20 marks an adaptation field and 0x10 a
        // payload.
        int header = buffer.readInt();
        // Packets flagged with a transport error are skipped whole.
        if((header & 0x00800000) != 0) {
            buffer.setPosition(packetEnd);
            return 0;
        }
        int flags = ((header & 0x00400000) != 0 ? 1 : 0);
        // For example, header 0x47010010 gives PID 0x100, which is 256, with the payload bit set.
        int pid = (header & 0x001FFF00) >> 8;
        boolean hasAdaptationField = (header & 0x20) != 0;
        // A reader is looked up only when the payload bit is set. Packets without payload, or with
        // an unregistered PID, are skipped.
        if((header & 0x10) != 0) {
            reader = readers.get(pid);
        }
        if(reader == null) {
            buffer.setPosition(packetEnd);
            return 0;
        }
        if(hasAdaptationField) {
            int adaptationLength = buffer.readUnsignedByte();
            // The adaptation flags byte's 0x40 bit is the random access indicator and becomes flag
            // 2. One byte is already read, so length - 1 bytes remain to skip. A field of length 0
            // has no flags byte.
            if (adaptationLength > 0) {
                flags |= ((buffer.readUnsignedByte() & 0x40) != 0 ? 2 : 0);
                buffer.skipBytes(adaptationLength - 1);
            }
        }
        // Limiting the buffer to packetEnd keeps the reader within this packet. The old limit is
        // then restored and the position moves to the next packet.
        buffer.setLimit(packetEnd);
        reader.consume(flags, buffer);
        buffer.setLimit(limit);
        buffer.setPosition(packetEnd);
        return 0;
    }
    /**
     * Bit 0 set passes the sink through unchanged, as for mode 1 or 3, while mode 0 or 2 wraps it.
     */
    @Override
    public final void init(ExtractorOutput sink) {
        // When bit 0 of mode is clear, the sink is wrapped in a SubtitleTranscodingExtractorOutput.
        this.output = (this.mode & 1) == 0 ? new SubtitleTranscodingExtractorOutput(sink, this.subtitleParserFactory) : sink;
    }
}
