package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for one of the UI toolkit's merged placement lambdas over a Placeable, chosen by its
 * kind byte. Kind 2 places the placeable at the origin (0, 0).
 */
public final class PlacementLambda implements Function1 {
    public final Placeable placeable;
    public final byte kind;

    public PlacementLambda(Placeable placeable, byte kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 2:
                placeable.placeAt(0L, 0.0f, null);
                return Unit.INSTANCE;
            default:
                return WhenErrors.noBranch();
        }
    }
}
