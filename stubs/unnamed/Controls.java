package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the dashboard's controls facade. previewPlayer stands in for the device's HLS
 * player view (Media3's player in a PlayerView): see {@link PreviewPlayer}.
 */
public final class Controls {
    private Controls() {
    }

    /**
     * Plays the HLS playlist at url with token while it stays in the composition; a new url,
     * generation or token starts a new player. onPlaying runs once it plays, onReport gets
     * (DropReason, DropDetail) when it drops (through PlaybackErrorMapper); onClose runs when the
     * player closes on its own, which this stand-in never does. Emits a plain placeholder node.
     */
    public static void previewPlayer(String url, int generation, String token, Function0 onPlaying, Function2 onReport,
                                      Function0 onClose, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1163252930);
        LayoutNode node = composer.beginNode(-1163252931, LayoutNode.IMAGE);
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.text = "Preview";
        composer.endNode();
        boolean changedKeys = composer.changed(url) | composer.changed(generation) | composer.changed(token);
        Object remembered = composer.rememberedValue();
        // The player reports to the callbacks of the latest pass.
        PlaybackErrorMapper listener = new PlaybackErrorMapper(onReport::invoke, onPlaying::invoke);
        if (changedKeys || remembered == Composer.Empty) {
            // Replacing the remembered player forgets (stops) the one before.
            PreviewPlayer player = new PreviewPlayer(url, token, listener);
            composer.updateRememberedValue(player);
            composer.afterPass(player::start);
        } else {
            ((PreviewPlayer) remembered).listener = listener;
        }
        composer.end(false);
    }
}
