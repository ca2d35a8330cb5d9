/*
 * Renders one of two row contents through a Composer, chosen by kind. Kind 0 draws an optional
 * details toggle button and an add button, each tied to a CloudStreamingSync method through a
 * remembered DismissRef callback. Kind 1 draws one FilterChip per name in a list, marks the chip
 * equal to the OverlayAction's selected value, and builds a per-chip OverlayCallback around the
 * onSelect function. Both kinds return Unit at once when the composer reports the group can be
 * skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serving two panels. kind, set by the constructor, picks the branch in invoke and decides
 * the real types of the four Object fields.
 */
public final class IngestPanel implements Function3 {
    public final byte kind;
    public final Object ingestState;
    public final Object ingestAction;
    public final Object ingestEvents;
    public final boolean showDetails;
    public final Object scrollState;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The fields are copied into locals named by position because what they hold differs per
        // kind; each constructor shows the mapping.
        byte variant = this.kind;
        Object fourth = this.scrollState;
        boolean showDetails = this.showDetails;
        Object third = this.ingestEvents;
        Object second = this.ingestAction;
        Object first = this.ingestState;
        switch (variant) {
            case 0:
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // getClass() throws NullPointerException when scopeArg is null; the scope is
                // otherwise unused.
                scope.getClass();
                // The check gets bit 0 of changed and whether bits 0 and 4 are not exactly 16, so
                // changed = 16 passes false. On false, skipToGroupEnd() runs and nothing is emitted.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ObsUiState ingestState = (ObsUiState) first;
                ObsUiState ingestAction = (ObsUiState) second;
                CloudStreamingSync viewModel = (CloudStreamingSync) third;
                // The casts assume the kind-0 constructor filled the fields, so mismatched
                // contents would fail here with ClassCastException.
                ObsUiState formState = (ObsUiState) fourth;
                // The details toggle appears only when at least one ingest exists. Every branch,
                // even an empty one, calls startReplaceGroup with its own number and then end(false), so keep those
                // pairs balanced.
                if (!ingestState.getIngests().isEmpty()) {
                    composer.startReplaceGroup(-736372967);
                    Object toggleCallback;
                    // The toggle hides details while they are shown and shows them otherwise. Each
                    // callback is rebuilt only when viewModel changed or rememberedValue() returned Composer.Empty.
                    if (ingestAction.detailsShown) {
                        composer.startReplaceGroup(-736312176);
                        boolean changedHide = composer.changedInstance(viewModel);
                        toggleCallback = composer.rememberedValue();
                        if (changedHide || toggleCallback == Composer.Empty) {
                            toggleCallback = new DismissRef(0, viewModel, CloudStreamingSync.class, "hideIngestDetails", "hideIngestDetails()V", 0, (byte) 9);
                            composer.updateRememberedValue(toggleCallback);
                        }
                    } else {
                        composer.startReplaceGroup(-736278448);
                        boolean changedShow = composer.changedInstance(viewModel);
                        toggleCallback = composer.rememberedValue();
                        if (changedShow || toggleCallback == Composer.Empty) {
                            toggleCallback = new DismissRef(0, viewModel, CloudStreamingSync.class, "showIngestDetails", "showIngestDetails()V", 0, (byte) 10);
                            composer.updateRememberedValue(toggleCallback);
                        }
                    }
                    // Closes the inner group of whichever toggle branch ran; the end(false) after
                    // the button closes the outer group opened when ingests exist.
                    composer.end(false);
                    ButtonWidget.show((Function0) toggleCallback, null, false, null, null, null, null, ComposableLambdas.rememberComposableLambda(-697499709, new IngestContentLambda(ingestAction, (byte) 1), composer), composer, 805306368, 510);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-736108692);
                    composer.end(false);
                }
                // The add callback has no replace group of its own and is rebuilt only when
                // viewModel changed or nothing was remembered yet.
                boolean changedAdd = composer.changedInstance(viewModel);
                Object addCallback = composer.rememberedValue();
                if (changedAdd || addCallback == Composer.Empty) {
                    addCallback = new DismissRef(0, viewModel, CloudStreamingSync.class, "addIngest", "addIngest()V", 0, (byte) 11);
                    composer.updateRememberedValue(addCallback);
                }
                // The add button is enabled only while formState.pending is null and showDetails
                // is false.
                ButtonWidget.show((Function0) addCallback, null, formState.pending == null && !showDetails, null, null, null, null, null, ComposableLambdas.rememberComposableLambda(395485414, new IngestContentLambda(ingestAction, (byte) 2), composer), composer, 805306368, 506);
                return Unit.INSTANCE;
            default:
                RowScope scope2 = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                scope2.getClass();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // In kind 1, first is the list of names, second the OverlayAction, third a
                // BrowserSource or null, and fourth the onSelect function.
                Iterator iterator = ((List) first).iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    boolean selected = Intrinsics.areEqual(((OverlayAction) second).selected, name);
                    // Every chip gets the same enabled value: chips are disabled when a
                    // BrowserSource was given or showDetails is true.
                    boolean enabled = third == null && !showDetails;
                    // Non-short-circuit | makes all three changed calls run on every pass. The
                    // callback is rebuilt when onSelect, the OverlayAction or the name changed.
                    boolean changedItem = composer2.changed(fourth) | composer2.changedInstance(second) | composer2.changed(name);
                    Object selectCallback = composer2.rememberedValue();
                    if (changedItem || selectCallback == Composer.Empty) {
                        selectCallback = new OverlayCallback((Function1) fourth, (OverlayAction) second, name, (byte) 15);
                        composer2.updateRememberedValue(selectCallback);
                    }
                    FilterChip.show(selected, (Function0) selectCallback, ComposableLambdas.rememberComposableLambda(66968974, new OverlayLambda(name, (byte) 1), composer2), null, enabled, null, null, null, null, composer2, 384, 4072);
                }
                return Unit.INSTANCE;
        }
    }

    public IngestPanel(ObsUiState ingestState, ObsUiState ingestAction, CloudStreamingSync cloudStreamingSync, ObsUiState formState, boolean showDetails) {
        // The kind-0 constructor stores the view model in ingestEvents and formState in
        // scrollState, so field names do not match their kind-0 roles.
        this.kind = (byte) 0;
        this.ingestState = ingestState;
        this.ingestAction = ingestAction;
        this.ingestEvents = cloudStreamingSync;
        this.showDetails = showDetails;
        this.scrollState = formState;
    }

    public IngestPanel(List list, OverlayAction overlayAction, BrowserSource sceneInfo, boolean showDetails, Function1 onSelect) {
        // The kind-1 constructor puts the list, overlayAction, sceneInfo and onSelect into the
        // same four slots, in that order.
        this.kind = (byte) 1;
        this.ingestState = list;
        this.ingestAction = overlayAction;
        this.ingestEvents = sceneInfo;
        this.showDetails = showDetails;
        this.scrollState = onSelect;
    }
}
