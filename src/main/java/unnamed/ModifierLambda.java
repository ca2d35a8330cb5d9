package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The OBS preview image's modifier callback (kind 17); the stand-in's image needs nothing from it. */
public final class ModifierLambda implements Function1 {
    private final byte kind;

    public ModifierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
