package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for one of the UI toolkit's merged lambdas over a layout scope, chosen by its kind
 * byte. Kind 20 is a rulers block that provides no rulers.
 */
public final class LayoutScopeLambda implements Function1 {
    public final byte kind;

    public LayoutScopeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 20:
                return Unit.INSTANCE;
            default:
                return WhenErrors.noBranch();
        }
    }
}
