package unnamed;

import kotlin.jvm.functions.Function0;

/** The initial value of a saveable state: kind 6 is a switch that starts off. */
public final class EmptyListLambda implements Function0 {
    private final byte kind;

    public EmptyListLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            return StateFactory.mutableStateOf(Boolean.FALSE);
        }
        if (kind == 12) {
            // The default of the text input interceptor local: none.
            return null;
        }
        return WhenErrors.noBranch();
    }
}
