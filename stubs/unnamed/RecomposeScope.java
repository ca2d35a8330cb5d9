package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the UI toolkit's RecomposeScope: the restart scope of one composable call. The
 * caller keeps in {@code block} a function (composer, changed) that repeats the
 * call; the stand-in recomposes from the root, so invalidating a scope schedules a root pass.
 */
public final class RecomposeScope {
    private final Composer composer;
    public Function2<Object, Object, Object> block;

    RecomposeScope(Composer composer) {
        this.composer = composer;
    }

    public Function2<Object, Object, Object> getBlock() {
        return block;
    }

    public void setBlock(Function2<Object, Object, Object> block) {
        this.block = block;
    }

    public void invalidate() {
        composer.invalidate();
    }
}
