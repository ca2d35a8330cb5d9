package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the media the cloud makes: the HLS preview (a live playlist and its MPEG-TS
 * segments) and OBS's source screenshots (a plain PNG). Used by CloudStandIn and
 * CloudStandInObs; the bytes are built here, packet by packet.
 */
final class CloudStandInMedia {
    static final int SEGMENT_SECONDS = 2;
    static final int FRAMES_PER_SECOND = 30;
    static final int PMT_PID = 0x1000;
    static final int VIDEO_PID = 0x100;
    private static final int PACKET = 188;

    private CloudStandInMedia() {
    }

    /**
     * A live playlist of the last three segments. The media sequence counts the segments since
     * the stream began. tokenQuery ("?token=…" or "") is carried onto each segment URI.
     */
    static String playlist(long liveMillis, String tokenQuery) {
        long newest = Math.max(0, liveMillis / (SEGMENT_SECONDS * 1000L));
        long first = Math.max(0, newest - 2);
        StringBuilder m3u8 = new StringBuilder()
                .append("#EXTM3U\n")
                .append("#EXT-X-VERSION:3\n")
                .append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n')
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long n = first; n <= newest; n++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".000,\n")
                    .append("seg-").append(n).append(".ts").append(tokenQuery).append('\n');
        }
        return m3u8.toString();
    }

    /**
     * Segment n: PAT, PMT (one H.264 stream on VIDEO_PID, PCR on the same PID), then one PES per
     * frame, each in one packet with a PCR and a PTS. The first frame carries SPS and PPS (a
     * 16×16 baseline picture); every frame starts with an access unit delimiter.
     */
    static byte[] segment(long n) {
        int frames = SEGMENT_SECONDS * FRAMES_PER_SECOND;
        ByteArrayOutputStream out = new ByteArrayOutputStream((frames + 2) * PACKET);
        int tableCounter = (int) (n & 15);
        out.writeBytes(sectionPacket(0, tableCounter, new byte[] {
                0x00, // table_id: program association
                (byte) 0xB0, 13, // section syntax, length 13
                0x00, 0x01, // transport_stream_id
                (byte) 0xC1, 0x00, 0x00, // version 0, current, section 0 of 0
                0x00, 0x01, // program 1
                (byte) (0xE0 | (PMT_PID >> 8)), (byte) PMT_PID}));
        out.writeBytes(sectionPacket(PMT_PID, tableCounter, new byte[] {
                0x02, // table_id: program map
                (byte) 0xB0, 18,
                0x00, 0x01, // program 1
                (byte) 0xC1, 0x00, 0x00,
                (byte) (0xE0 | (VIDEO_PID >> 8)), (byte) VIDEO_PID, // PCR PID
                (byte) 0xF0, 0x00, // no program info
                0x1B, // stream type: H.264
                (byte) (0xE0 | (VIDEO_PID >> 8)), (byte) VIDEO_PID,
                (byte) 0xF0, 0x00}));
        long frameTicks = 90000L / FRAMES_PER_SECOND;
        for (int i = 0; i < frames; i++) {
            long frame = n * frames + i;
            long pcr = frame * frameTicks;
            out.writeBytes(pesPacket((int) (frame & 15), i == 0, pcr, pcr + 9000));
        }
        return out.toByteArray();
    }

    private static byte[] sectionPacket(int pid, int counter, byte[] section) {
        byte[] packet = new byte[PACKET];
        java.util.Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (pid >> 8));
        packet[2] = (byte) pid;
        packet[3] = (byte) (0x10 | counter);
        packet[4] = 0x00; // pointer field
        System.arraycopy(section, 0, packet, 5, section.length);
        int crc = mpegCrc(section);
        int at = 5 + section.length;
        packet[at] = (byte) (crc >>> 24);
        packet[at + 1] = (byte) (crc >>> 16);
        packet[at + 2] = (byte) (crc >>> 8);
        packet[at + 3] = (byte) crc;
        return packet;
    }

    private static byte[] pesPacket(int counter, boolean keyFrame, long pcr, long pts) {
        ByteArrayOutputStream es = new ByteArrayOutputStream();
        es.writeBytes(new byte[] {0, 0, 0, 1, 0x09, (byte) 0xF0}); // access unit delimiter
        if (keyFrame) {
            es.writeBytes(new byte[] {0, 0, 0, 1, 0x67, 0x42, (byte) 0xC0, 0x0A, (byte) 0xDA, 0x79}); // SPS
            es.writeBytes(new byte[] {0, 0, 0, 1, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80}); // PPS
        }
        byte[] payload = es.toByteArray();
        byte[] pes = new byte[14 + payload.length];
        pes[2] = 0x01;
        pes[3] = (byte) 0xE0; // video stream 0
        int length = 8 + payload.length;
        pes[4] = (byte) (length >> 8);
        pes[5] = (byte) length;
        pes[6] = (byte) 0x80;
        pes[7] = (byte) 0x80; // PTS only
        pes[8] = 5;
        pes[9] = (byte) (0x21 | ((pts >> 29) & 0x0E));
        pes[10] = (byte) (pts >> 22);
        pes[11] = (byte) (0x01 | ((pts >> 14) & 0xFE));
        pes[12] = (byte) (pts >> 7);
        pes[13] = (byte) (0x01 | ((pts << 1) & 0xFE));
        System.arraycopy(payload, 0, pes, 14, payload.length);

        byte[] packet = new byte[PACKET];
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (VIDEO_PID >> 8));
        packet[2] = (byte) VIDEO_PID;
        packet[3] = (byte) (0x30 | counter); // adaptation field and payload
        int adaptationLength = PACKET - 4 - 1 - pes.length;
        packet[4] = (byte) adaptationLength;
        packet[5] = (byte) (keyFrame ? 0x50 : 0x10); // random access on the key frame, PCR
        packet[6] = (byte) (pcr >> 25);
        packet[7] = (byte) (pcr >> 17);
        packet[8] = (byte) (pcr >> 9);
        packet[9] = (byte) (pcr >> 1);
        packet[10] = (byte) (((pcr & 1) << 7) | 0x7E);
        packet[11] = 0x00;
        for (int i = 12; i < 5 + adaptationLength; i++) {
            packet[i] = (byte) 0xFF;
        }
        System.arraycopy(pes, 0, packet, 5 + adaptationLength, pes.length);
        return packet;
    }

    /** CRC-32/MPEG-2: polynomial 0x04C11DB7, start 0xFFFFFFFF, no reflection, no final xor. */
    private static int mpegCrc(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }

    /** A plain grey RGB PNG of the given size: signature, IHDR, one IDAT, IEND. */
    static byte[] png(int width, int height) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int at = 0;
        for (int y = 0; y < height; y++) {
            raw[at++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[at++] = 0x30;
                raw[at++] = 0x30;
                raw[at++] = 0x38;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            zlib.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        pngChunk(png, "IHDR", header);
        pngChunk(png, "IDAT", zlib.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        png.writeBytes(length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.writeBytes(typeBytes);
        png.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        putInt(crcBytes, 0, (int) crc.getValue());
        png.writeBytes(crcBytes);
    }

    private static void putInt(byte[] into, int at, int value) {
        into[at] = (byte) (value >>> 24);
        into[at + 1] = (byte) (value >>> 16);
        into[at + 2] = (byte) (value >>> 8);
        into[at + 3] = (byte) value;
    }
}
