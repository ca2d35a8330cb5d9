package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The Quick controls card's body: one button per command, with the reason it is blocked beneath.
 * Pressing one asks for confirmation: the command becomes pending and the dialog shows; all are
 * disabled while one waits for confirmation or is being sent. The start commands are the filled buttons.
 */
public final class QuickControlsBody implements Function2 {
    private final StudioSummary controls;
    private final ObsUiState uiState;
    private final CloudStreamingSync sync;
    private final SnapshotMutableStateImpl pendingCommand;
    private final byte tag;

    public QuickControlsBody(StudioSummary controls, ObsUiState uiState, CloudStreamingSync sync, SnapshotMutableStateImpl pendingCommand, byte tag) {
        this.controls = controls;
        this.uiState = uiState;
        this.sync = sync;
        this.pendingCommand = pendingCommand;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        StudioAction pending = pendingCommand.getValue() != null ? (StudioAction) pendingCommand.getValue() : uiState.pendingAction;
        for (StudioAction command : StudioAction.values()) {
            composer.startReplaceGroup(command.ordinal());
            Function0 ask = () -> {
                pendingCommand.setValue(command);
                return Unit.INSTANCE;
            };
            boolean primary = command == StudioAction.StartServer || command == StudioAction.StartStream;
            StreamingScreens.showStreamingStatus(command, controls.slotFor(command), pending, primary, ask, composer, 0, 0);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
