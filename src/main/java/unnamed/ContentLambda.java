/*
 * One Function2 class serves several screens. invoke switches on the tag byte and calls the
 * matching screen with the stored state and sync, plus a flags word built from the stored change
 * word with its lowest bit set. The two-argument constructor uses tag 0, which falls to the
 * default branch. That branch composes the ingest connection body: optional connection details,
 * then a flow row of ingest buttons built by IngestPanel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one of the screens that take (ObsUiState, CloudStreamingSync), picked by tag: 7 and 8
 * showStatusContent, 9 showQuickControls, 11 showIngestConnection, 12 and 13 ObsContent, 14
 * ObsConfigSection. Built with no tag, it is the Ingest connection card's body.
 */
public final class ContentLambda implements Function2 {
    private final ObsUiState uiState;
    private final CloudStreamingSync sync;
    private final int changed;
    private final byte tag;

    public ContentLambda(ObsUiState uiState, CloudStreamingSync sync, int changed, byte tag) {
        this.uiState = uiState;
        this.sync = sync;
        this.changed = changed;
        this.tag = tag;
    }

    public ContentLambda(ObsUiState uiState, CloudStreamingSync sync) {
        this(uiState, sync, 0, (byte) 0);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Computed once before the switch; the default branch does not use it.
        int flags = Flags.updateChangedFlags(changed | 1);
        switch (tag) {
            case 7:
            case 8:
                StreamingScreens.showStatusContent(uiState, sync, composer, flags);
                break;
            case 9:
                StreamingScreens.showQuickControls(uiState, sync, composer, flags);
                break;
            case 11:
                StreamingScreens.showIngestConnection(uiState, sync, composer, flags);
                break;
            case 12:
            case 13:
                ObsScreens.ObsContent(uiState, sync, composer, flags);
                break;
            case 14:
                ObsScreens.ObsConfigSection(uiState, sync, composer, flags);
                break;
            // Tag 0 and any tag not listed above, such as 10, land here.
            default:
                ingestConnectionBody(composer);
                break;
        }
        return Unit.INSTANCE;
    }

    // The details while they are shown (Hide closes them), then the ingest buttons.
    private void ingestConnectionBody(Composer composer) {
        ConnectionDetails details = uiState.connection;
        // Details show only when the flag is on and a connection exists; a null connection with
        // detailsShown true shows nothing.
        if (uiState.detailsShown && details != null) {
            composer.startReplaceGroup(1408402563);
            // The dismiss callback is a DismissRef bound to sync, naming hideIngestDetails and its
            // JVM signature.
            StreamingScreens.showConnectionDetails(details, new DismissRef(0, sync, CloudStreamingSync.class, "hideIngestDetails", "hideIngestDetails()V", 0, (byte) 9), composer, 0);
            composer.end(false);
        } else {
            // An empty group keeps the group structure matching the other branch.
            composer.startReplaceGroup(1408402564);
            composer.end(false);
        }
        FlowLayout.show(null, new Spacing(8.0f, new SpacedByAlignment((byte) 2)), null, null, 0, 0,
                ComposableLambdas.rememberComposableLambda(-1523706101, new IngestPanel(uiState, uiState, sync, uiState, uiState.detailsShown), composer), composer, 1572912, 61);
    }
}
