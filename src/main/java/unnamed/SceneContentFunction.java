package unnamed;

import kotlin.jvm.functions.Function2;

public interface SceneContentFunction extends Function2 {
    /**
     * SceneContent treats the first argument as the Composer and the second as an Integer of
     * change bits.
     */
    Object invoke(Object pane, Object composer);
}
