package unnamed;

/** Stand-in for OkHttp's HTTP/2 error codes (internal): the code a reset frame carries. */
public enum Http2ErrorCode {
    CANCEL(0x8);

    public final int httpCode;

    Http2ErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
