package unnamed;

import kotlin.Unit;

/** The OBS preview image's modifier callback (kind 17); the stand-in's image needs nothing from it. */
public final class ModifierLambda implements StateUpdate {
    private final byte kind;

    public ModifierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target) {
        return Unit.INSTANCE;
    }
}
