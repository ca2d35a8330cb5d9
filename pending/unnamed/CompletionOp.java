package unnamed;

public final class CompletionOp extends ow1 {
    /**
     * Shared instance; its arguments 0, 0, 3 match CancelOp.DEFAULT.
     */
    public static final CompletionOp DEFAULT = new CompletionOp(0, 0, 3);

    @Override
    public final void a(pt input, ud target, pm2 writer, sb2 state, pw1 listener) {
        writer.m(writer.t, new a3(state, writer, (byte) 16));
    }

    public CompletionOp(int first, int second, int third) {
        super(first, second, third);
    }
}
