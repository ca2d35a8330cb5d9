package unnamed;

public final class CancelOp extends ow1 {
    public static final CancelOp DEFAULT = new CancelOp(0, 0, 3);

    @Override
    public final void a(pt input, ud target, pm2 writer, sb2 state, pw1 listener) {
        // Only target is used; the op's other inputs are ignored.
        target.c();
    }

    public CancelOp(int first, int second, int third) {
        super(first, second, third);
    }
}
