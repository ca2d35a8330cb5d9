package unnamed;

import java.io.IOException;
import okio.BufferedSink;

/** Stand-in for OkHttp's HTTP/2 frame writer (internal): writes frames to the connection's sink. */
public final class Http2Writer {
    private static final int TYPE_RST_STREAM = 0x3;

    private final BufferedSink sink;

    public Http2Writer(BufferedSink sink) {
        this.sink = sink;
    }

    /** RST_STREAM: a 9-byte frame header (length 4, type, no flags, stream id), then the error code. */
    public synchronized void sendReset(int streamId, Http2ErrorCode errorCode) throws IOException {
        sink.writeByte(0);
        sink.writeShort(4);
        sink.writeByte(TYPE_RST_STREAM);
        sink.writeByte(0);
        sink.writeInt(streamId & 0x7fffffff);
        sink.writeInt(errorCode.httpCode);
        sink.flush();
    }
}
