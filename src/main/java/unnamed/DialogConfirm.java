/*
 * Builds the confirm button of the quick-control confirm dialog. invoke draws a text button whose
 * label is a nested composable lambda over the command. Its click first clears the pending-command
 * state, then submits the command to the cloud sync.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The quick-control confirm dialog's confirm button: closes the dialog and submits the command to the cloud. */
public final class DialogConfirm implements Function2 {
    private final StudioAction command;
    private final CloudStreamingSync sync;
    private final SnapshotMutableStateImpl pendingCommand;
    private final byte tag;

    public DialogConfirm(StudioAction command, CloudStreamingSync sync, SnapshotMutableStateImpl pendingCommand, byte tag) {
        this.command = command;
        this.sync = sync;
        this.pendingCommand = pendingCommand;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The click clears the pending command first, which closes the dialog, then submits. The
        // lambda given to submitAction maps a StudioSummary to this command's slot.
        Function0 confirm = () -> {
            pendingCommand.setValue(null);
            sync.submitAction(command, summary -> ((StudioSummary) summary).slotFor(command));
            return Unit.INSTANCE;
        };
        ButtonWidget.textButton(confirm, null, false, null, null, null,
                ComposableLambdas.rememberComposableLambda(-967900242, new ButtonBody(ComposableLambdas.rememberComposableLambda(-967900243, new SceneRecompose(null, command, (byte) 11), composer), (byte) 1), composer),
                composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
