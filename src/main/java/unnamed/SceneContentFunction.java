package unnamed;

public interface SceneContentFunction extends ComposeContent {
    /**
     * SceneContent treats the first argument as the Composer and the second as an Integer of
     * change bits.
     */
    Object invoke(Object pane, Object composer);
}
