package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for the UI toolkit's small semantics blocks; kind 12 is the empty block of clearAndSetSemantics {}. */
public final class SemanticsBlock implements Function1 {
    private final byte kind;

    public SemanticsBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 12) {
            return Unit.INSTANCE;
        }
        return WhenErrors.noBranch();
    }
}
