package unnamed;

import kotlin.Unit;

/** A session screen's launched effect (variant 0 or 1), run when the screen changes. */
public final class SessionEffect implements SceneContentFunction {
    private final SessionScreen screen;
    private final Object unused;
    private final byte variant;

    public SessionEffect(SessionScreen screen, Object unused, byte variant) {
        this.screen = screen;
        this.unused = unused;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        screen.runEffect(variant);
        return Unit.INSTANCE;
    }
}
