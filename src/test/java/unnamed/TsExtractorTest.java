/*
 * Builds MPEG transport streams by hand, packet by packet into one shared byte stream, and feeds
 * them to TsExtractor. The tests check the tracks, samples, times and flags it writes to a
 * SampleQueues sink. section writes PAT and PMT tables that point the extractor at
 * elementary-stream PIDs, and pes writes timestamped PES packets split over 188-byte packets by
 * packet. extract sniffs, inits and reads to the end; the other tests cover sniffing, lost sync
 * and reset.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TsExtractorTest {
    /**
     * Collects every packet a test writes; each test gets a fresh instance and so a fresh stream.
     */
    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();

    /** One 188-byte packet; short payloads and random access points get an adaptation field. */
    private void packet(int pid, boolean unitStart, boolean randomAccess, byte[] payload) {
        byte[] p = new byte[188];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        // 0x40 marks a payload unit start; the pid's top bits share this byte and its low eight
        // bits fill the next one.
        p[1] = (byte) ((unitStart ? 0x40 : 0) | pid >> 8);
        p[2] = (byte) pid;
        int at = 4;
        // A 184-byte payload fills a packet exactly; anything shorter is padded by an adaptation
        // field stuffed with the 0xFF fill.
        if (randomAccess || payload.length < 184) {
            // 0x30 announces an adaptation field followed by payload; 0x10 below means payload
            // only.
            p[3] = 0x30;
            // The adaptation length covers the flags byte and stuffing. With a 100-byte payload it
            // is 83, and 4 header bytes + 1 length byte + 83 + 100 = 188.
            p[4] = (byte) (183 - payload.length);
            // 0x40 in the flags byte is the random access indicator.
            p[5] = (byte) (randomAccess ? 0x40 : 0);
            at = 188 - payload.length;
        } else {
            p[3] = 0x10;
        }
        System.arraycopy(payload, 0, p, at, payload.length);
        stream.writeBytes(p);
    }

    /** A PSI section (pointer field first); the CRC is not checked, so it is left zero. */
    private void section(int pid, int tableId, int... body) {
        // The section holds a pointer field, 3 header bytes, 5 fixed syntax bytes left zero, the
        // body and a 4-byte CRC, so the body starts at index 9.
        byte[] s = new byte[1 + 3 + 5 + body.length + 4];
        // The section length counts everything after the length field: the 5 syntax bytes, the
        // body and the CRC.
        int length = 5 + body.length + 4;
        s[1] = (byte) tableId;
        // 0xB0 sets the syntax indicator and reserved bits above the length's top four bits.
        s[2] = (byte) (0xB0 | length >> 8);
        s[3] = (byte) length;
        for (int i = 0; i < body.length; ++i) {
            s[9 + i] = (byte) body[i];
        }
        packet(pid, true, false, s);
    }

    /** A PES packet with a PTS, split over packets; bounded gives it a length, else it is left open. */
    private void pes(int pid, long pts, byte[] payload, boolean bounded) {
        // The header is the start code 0 0 1, stream id 0xE0, the length, 0x80 marker bits, 0x80
        // for PTS only and a 5-byte header. Those 5 bytes hold the 33-bit PTS in three pieces,
        // each followed by a marker bit.
        byte[] h = {0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xFE),
                (byte) (pts >> 7), (byte) (0x01 | pts << 1)};
        // The length counts the bytes after the length field: 3 flag and header-length bytes, 5
        // PTS bytes and the payload. A length of 0 leaves the packet unbounded.
        int length = bounded ? 8 + payload.length : 0;
        h[4] = (byte) (length >> 8);
        h[5] = (byte) length;
        byte[] all = Arrays.copyOf(h, h.length + payload.length);
        System.arraycopy(payload, 0, all, h.length, payload.length);
        for (int at = 0; at < all.length; ) {
            // The first packet carries the random access flag, so it needs the adaptation field's
            // length and flags bytes, leaving 182 bytes of room.
            int n = Math.min(at == 0 ? 182 : 184, all.length - at);
            // A 183-byte chunk would leave a zero-length adaptation field with no flags byte, so
            // it is cut to 182 and the rest goes in the next packet.
            if (n == 183) {
                n = 182;
            }
            packet(pid, at == 0, at == 0, Arrays.copyOfRange(all, at, at + n));
            at += n;
        }
    }

    private static byte[] bytes(int length, int seed) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; ++i) {
            b[i] = (byte) (seed + i);
        }
        return b;
    }

    private static SampleQueues extract(byte[] ts) throws ParseFailure {
        // TimestampAdjuster(0) makes the first PTS, 90000 ticks in these streams, come out as time
        // 0.
        TsExtractor extractor = new TsExtractor(2, null, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory());
        ExtractorInput input = new ExtractorInput(ts);
        // Sniffing leaves the position at the start, so read goes over the same bytes from the
        // beginning.
        assertTrue(extractor.sniff(input));
        SampleQueues sink = new SampleQueues();
        extractor.init(sink);
        // read returns -1 once the input is used up; any other result means there is more to read.
        while (extractor.read(input) != -1) {
        }
        return sink;
    }

    @Test
    public void patAndPmtGiveOneTrackPerStreamWithItsSamplesAndTimes() throws ParseFailure {
        // The extractor must skip these three bytes to find the 0x47 sync byte.
        stream.write(new byte[] {1, 2, 3}, 0, 3); // junk before the first sync byte
        section(0, 0x00, 0x00, 0x01, 0xE1, 0x00); // program 1 -> PMT on PID 0x100
        // PCR on 0x101; H.264 on 0x101, AAC on 0x102, an unknown type 0x06 on 0x103
        section(0x100, 0x02, 0xE1, 0x01, 0xF0, 0x00, 0x1B, 0xE1, 0x01, 0xF0, 0x00, 0x0F, 0xE1, 0x02, 0xF0, 0x00,
                0x06, 0xE1, 0x03, 0xF0, 0x00);
        // The 300-byte video unit plus its 14-byte header spans two packets, 182 + 132 bytes; the
        // audio unit fits in one.
        byte[] video1 = bytes(300, 1);
        byte[] video2 = bytes(50, 7);
        byte[] audio = bytes(100, 9);
        pes(0x101, 90000, video1, false);
        pes(0x102, 90000, audio, true);
        pes(0x103, 90000, bytes(10, 0), true);
        pes(0x101, 93000 + (1L << 33), video2, false); // past a 33-bit wrap, still 3000 ticks later
        SampleQueues sink = extract(stream.toByteArray());

        assertTrue(sink.tracksEnded);
        assertTrue(sink.seekMap instanceof UnseekableMap);
        // The 0x06 stream on 0x103 gets no track, so only video and audio remain.
        assertEquals(2, sink.tracks.size());
        SampleTrack video = sink.tracks.get(0);
        SampleTrack sound = sink.tracks.get(1);
        assertEquals(Arrays.asList(0x101, SampleTrack.TYPE_VIDEO, 0x102, SampleTrack.TYPE_AUDIO),
                Arrays.asList(video.id, video.type, sound.id, sound.type));
        // The open video unit ends where the next starts; the last one is flushed at the end of input.
        assertEquals(2, video.samples.size());
        assertArrayEquals(video1, video.samples.get(0));
        assertArrayEquals(video2, video.samples.get(1));
        // 93000 - 90000 = 3000 ticks at 90 kHz, which is 33333 µs after the first frame at 0.
        assertEquals(List.of(0L, 33333L), video.timesUs);
        assertEquals(List.of(SampleTrack.FLAG_KEY_FRAME, SampleTrack.FLAG_KEY_FRAME), video.flags);
        assertArrayEquals(audio, sound.samples.get(0));
        assertEquals(List.of(0L), sound.timesUs);
    }

    @Test
    public void mpegVideoLastOpenUnitIsNotFlushed() throws ParseFailure {
        section(0, 0x00, 0x00, 0x01, 0xE1, 0x00);
        // Stream type 0x02 on 0x101 this time.
        section(0x100, 0x02, 0xE1, 0x01, 0xF0, 0x00, 0x02, 0xE1, 0x01, 0xF0, 0x00);
        pes(0x101, 0, bytes(20, 0), false);
        pes(0x101, 3000, bytes(20, 1), false);
        pes(0x101, 6000, bytes(400, 2), false);
        SampleTrack video = extract(stream.toByteArray()).tracks.get(0);
        // Three units are written but only two times come out; the third is still open when the
        // input ends.
        assertEquals(List.of(0L, 33333L), video.timesUs);
    }

    @Test
    public void sniffRefusesOtherBytes() {
        // Five packets' worth of bytes with a sync byte only at the start, so the sync pattern
        // does not repeat every 188 bytes.
        byte[] text = new byte[940];
        Arrays.fill(text, (byte) 'a');
        text[0] = 0x47;
        ExtractorInput input = new ExtractorInput(text);
        assertFalse(new TsExtractor(2, null, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory()).sniff(input));
        // Sniffing leaves the read position where it began.
        assertEquals(0, input.position);
    }

    @Test
    public void lostSyncFailsAndResetRefuses() {
        TsExtractor extractor = new TsExtractor(2, null, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory());
        extractor.init(new SampleQueues());
        byte[] garbage = new byte[2000];
        // The 2000 bytes contain no 0x47 at all.
        Arrays.fill(garbage, (byte) 0x12);
        ExtractorInput input = new ExtractorInput(garbage);
        ParseFailure failure = assertThrows(ParseFailure.class, () -> extractor.read(input));
        assertEquals("Cannot find sync byte. Most likely not a Transport Stream.", failure.getMessage());
        // In mode 2, reset after the failure is refused.
        assertThrows(IllegalStateException.class, extractor::reset);
    }

    @Test
    public void resetOutsideHlsModeReadsTheStreamAgain() throws ParseFailure {
        section(0, 0x00, 0x00, 0x01, 0xE1, 0x00);
        section(0x100, 0x02, 0xE1, 0x01, 0xF0, 0x00, 0x0F, 0xE1, 0x01, 0xF0, 0x00);
        byte[] audio = bytes(100, 9);
        pes(0x101, 90000, audio, true);
        // Mode 1, unlike the other tests, allows reset, so the same extractor reads the stream
        // twice into one sink.
        TsExtractor extractor = new TsExtractor(1, null, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory());
        SampleQueues sink = new SampleQueues();
        extractor.init(sink);
        for (int pass = 0; pass < 2; ++pass) {
            ExtractorInput input = new ExtractorInput(stream.toByteArray());
            while (extractor.read(input) != -1) {
            }
            extractor.reset();
        }
        SampleTrack sound = sink.tracks.get(0);
        // Reset keeps the audio track, so the second pass adds an identical second sample to it
        // instead of making a new track.
        assertEquals(2, sound.samples.size());
        assertArrayEquals(audio, sound.samples.get(1));
    }
}
