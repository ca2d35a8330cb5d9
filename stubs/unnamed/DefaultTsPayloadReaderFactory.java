package unnamed;

/**
 * Stand-in for Media3's DefaultTsPayloadReaderFactory: the PES reader for a PMT stream type, or
 * null for a type that is not read (its PID is then ignored).
 */
public final class DefaultTsPayloadReaderFactory {
    public PesReader create(int streamType) {
        switch (streamType) {
            case 0x01: // MPEG-1 video
            case 0x02: // MPEG-2 video
                return new PesReader(new H262Reader());
            case 0x1B: // H.264
            case 0x24: // H.265
                return new PesReader(new ElementaryReader(SampleTrack.TYPE_VIDEO));
            case 0x03: // MPEG-1 audio
            case 0x04: // MPEG-2 audio
            case 0x0F: // AAC in ADTS
            case 0x11: // AAC in LATM
            case 0x81: // AC-3
            case 0x87: // E-AC-3
                return new PesReader(new ElementaryReader(SampleTrack.TYPE_AUDIO));
            case 0x15: // ID3 timed metadata
                return new PesReader(new ElementaryReader(SampleTrack.TYPE_METADATA));
            default:
                return null;
        }
    }
}
