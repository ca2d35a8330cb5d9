package unnamed;

/** Stand-in for OkHttp's RealCall.AsyncCall (obfuscated as u82): a call with its callback, ready to run. */
public final class u82 {
    public final x82 call;
    public final hy0 callback;

    public u82(x82 call, hy0 callback) {
        this.call = call;
        this.callback = callback;
    }
}
