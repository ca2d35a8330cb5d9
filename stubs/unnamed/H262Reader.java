package unnamed;

/**
 * Stand-in for Media3's H262Reader (MPEG-1/2 video, stream types 1 and 2). Its units are handed on
 * like any other, except that TsExtractor does not flush its last open unit at the end of input.
 */
public final class H262Reader extends ElementaryReader {
    public H262Reader() {
        super(SampleTrack.TYPE_VIDEO);
    }
}
