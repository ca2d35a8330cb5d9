package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the UI toolkit's effects: LaunchedEffect (the block runs in a coroutine on the main
 * thread after the pass, is cancelled and started again when a key changes, and is cancelled when
 * it leaves the composition), DisposableEffect, and CompositionLocalProvider.
 */
public final class ObsEffect {
    private ObsEffect() {
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        composer.startReplaceGroup(1036442245);
        launched(block, composer, composer.changed(key));
        composer.end(false);
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        composer.startReplaceGroup(590241125);
        boolean changed = composer.changed(key1) | composer.changed(key2);
        launched(block, composer, changed);
        composer.end(false);
    }

    private static void launched(Function2 block, Composer composer, boolean keysChanged) {
        Object remembered = composer.rememberedValue();
        if (keysChanged || remembered == Composer.Empty) {
            if (remembered instanceof Launched) {
                ((Launched) remembered).onForgotten();
            }
            Launched launched = new Launched(block);
            composer.updateRememberedValue(launched);
            composer.afterPass(launched::start);
        }
    }

    /**
     * DisposableEffect: after the pass the block runs with a {@link DisposableScope}; what it
     * returns (a {@link DisposableResult} or a Function0) runs when the key changes or the effect
     * leaves.
     */
    public static void disposeEffect(Object key, Function1 block, Composer composer) {
        composer.startReplaceGroup(-1371986847);
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Empty) {
            if (remembered instanceof Disposing) {
                ((Disposing) remembered).onForgotten();
            }
            Disposing disposing = new Disposing(block);
            composer.updateRememberedValue(disposing);
            composer.afterPass(disposing::start);
        }
        composer.end(false);
    }

    /** CompositionLocalProvider: content composes with the local set to the value. */
    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        composer.startReplaceGroup(-1390796515);
        composer.pushLocals(composer.currentLocals().putEntry(value.key, new LocalValue(value.value)));
        try {
            content.invoke(composer, 6);
        } finally {
            composer.popLocals();
        }
        composer.end(false);
    }


    static final class Launched implements Composer.Forgettable {
        final Function2 block;
        Job job;
        boolean forgotten;

        Launched(Function2 block) {
            this.block = block;
        }

        void start() {
            if (!forgotten) {
                job = EffectJobs.launch(block);
            }
        }

        @Override
        public void onForgotten() {
            forgotten = true;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }

    static final class Disposing implements Composer.Forgettable {
        final Function1 block;
        Object result;
        boolean started;
        boolean forgotten;

        Disposing(Function1 block) {
            this.block = block;
        }

        void start() {
            if (!forgotten) {
                started = true;
                result = block.invoke(DisposableScope.INSTANCE);
            }
        }

        @Override
        public void onForgotten() {
            forgotten = true;
            if (started) {
                started = false;
                if (result instanceof DisposableResult) {
                    ((DisposableResult) result).dispose();
                } else if (result instanceof Function0) {
                    ((Function0) result).invoke();
                }
            }
        }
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
