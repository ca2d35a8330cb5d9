package unnamed;

/** Stand-in for OkHttp's RealCall.AsyncCall: a call with its callback, ready to run. */
public final class AsyncCall {
    public final RealCall call;
    public final UpgradeCallback callback;

    public AsyncCall(RealCall call, UpgradeCallback callback) {
        this.call = call;
        this.callback = callback;
    }
}
