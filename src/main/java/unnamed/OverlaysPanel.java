/*
 * Draws the overlays section of a studio screen through a Composer from a StudioUiState snapshot,
 * a notice, a view model and two state holders. After a description text come, in fixed order: a
 * preview switch row, the notice with a dismiss button, a load button, the overlay list with
 * dividers and per-item callbacks, and an add button. Each optional part opens its own replace
 * group with a distinct key, and the absent branch opens an empty one. User actions reach
 * CloudStreamingSync methods through callbacks kept with rememberedValue and
 * updateRememberedValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlaysPanel implements Function2 {
    public final StudioUiState overlayState;
    public final boolean showPreview;
    public final InitialStatus notice;
    public final CloudStreamingSync viewModel;
    /**
     * Holds the boolean shown by the preview switch; the switch callback is a StateSetter built
     * over it.
     */
    public final SnapshotMutableStateImpl enabledFlow;
    /**
     * Used only when building each overlay item's preview toggle callback.
     */
    public final SnapshotMutableStateImpl sceneFlow;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Here the mask is 3, so changed = 2 passes false as the second argument. On false, skipToGroupEnd()
        // runs and the panel emits nothing.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            // bodySmall from the current TextStyle composition local is applied only to the
            // description text.
            TypeStyle bodyStyle = ((TextStyle) composer.consume(TextStyleKey.local)).bodySmall;
            String description = "Browser-source overlays in your studio. The Overlays scene is shown on top"
                    + " of every other scene; an overlay in another scene shows in that scene only.";
            TextWidget.text(description, null, ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
            StudioUiState state = this.overlayState;
            StudioConnectionPhase status = state.connectionPhase;
            List sceneNames = state.scenes;
            boolean listReady = state.listReady;
            boolean overlaysLoaded = state.overlaysLoaded;
            List overlays = state.browserSources;
            StudioConnectionPhase connected = StudioConnectionPhase.Connected;
            boolean showEmpty = true;
            // The switch row appears only when connected and the scene list contains the exact
            // name "Overlays".
            if (status == connected && sceneNames.contains("Overlays")) {
                composer.startReplaceGroup(1177825397);
                // The row lays out its children with 8-unit spacing and centers them vertically.
                MeasurePolicy measurePolicy = RowLayout.measurePolicy(new Spacing(8.0f, new SpacedByAlignment((byte) 2)), LayoutDefaults.centerVertically, composer, 54);
                int compositionKey = Long.hashCode(composer.compoundKeyHash);
                PersistentHashMap localMap = composer.currentLocals();
                Modifier modifier = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
                UiNodes.companion.getClass();
                // A new LayoutNode is created only while the composer is inserting; otherwise the
                // existing node is reused. The setters then apply measure policy, locals, key hash
                // and modifier, and end(true) after the label closes the node.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.factory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, measurePolicy);
                ComposeSetter.set(LayoutDefaults.setLocals, composer, localMap);
                ComposeSetter.set(LayoutDefaults.setKeyHash, composer, Integer.valueOf(compositionKey));
                ComposeSetter.updateKeyHash(composer);
                ComposeSetter.set(LayoutDefaults.setModifier, composer, modifier);
                SnapshotMutableStateImpl enabledState = this.enabledFlow;
                // The cast unboxes the state value, so a null value would throw
                // NullPointerException here.
                boolean checked = (Boolean) enabledState.getValue();
                // The toggle callback is rebuilt only when enabledFlow changed or rememberedValue() returned
                // Composer.Empty.
                boolean changedEnabled = composer.changed(enabledState);
                Object callback = composer.rememberedValue();
                if (changedEnabled || callback == Composer.Empty) {
                    callback = new StateSetter(enabledState, (byte) 9);
                    composer.updateRememberedValue(callback);
                }
                SwitchWidget.show(checked, (Function1) callback, null, false, null, composer, 0);
                TextWidget.text("Show a preview of the Overlays scene", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                composer.end(true);
                // The preview group nests inside the switch-row group. The first end(false) below
                // closes the preview group and the second closes the row group.
                if (this.showPreview) {
                    composer.startReplaceGroup(1562024497);
                    ObsScreens.ObsPreview(state.overlays, state.overlaysError, composer, 8);
                } else {
                    composer.startReplaceGroup(1178161437);
                }
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1178171357);
                composer.end(false);
            }
            // The notice text and its dismiss button appear only when the message is non-null.
            String noticeMessage = this.notice.message;
            CloudStreamingSync viewModel = this.viewModel;
            if (noticeMessage == null) {
                composer.startReplaceGroup(1178197396);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1178197397);
                TextWidget.text(noticeMessage, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                boolean noticeChanged = composer.changedInstance(viewModel);
                Object dismissCallback = composer.rememberedValue();
                if (noticeChanged || dismissCallback == Composer.Empty) {
                    dismissCallback = new DismissRef(0, viewModel, CloudStreamingSync.class, "dismissOverlayNotice", "dismissOverlayNotice()V", 0, (byte) 27);
                    composer.updateRememberedValue(dismissCallback);
                }
                ButtonWidget.show((Function0) dismissCallback, null, false, null, null, null, ObsCard.dismissNoticeContent, composer, 805306368, 510);
                composer.end(false);
            }
            // The load button needs connected and overlaysLoaded false, while the list below needs
            // connected and overlaysLoaded true. At most one of them shows, and neither shows when
            // not connected.
            if (status == connected && !overlaysLoaded) {
                composer.startReplaceGroup(1178400695);
                boolean loadChanged = composer.changedInstance(viewModel);
                Object retryCallback = composer.rememberedValue();
                if (loadChanged || retryCallback == Composer.Empty) {
                    retryCallback = new DismissRef(0, viewModel, CloudStreamingSync.class, "loadObsOverlays", "loadObsOverlays()V", 0, (byte) 28);
                    composer.updateRememberedValue(retryCallback);
                }
                ButtonWidget.show((Function0) retryCallback, null, false, null, null, null, null, ObsCard.loadOverlaysContent, composer, 805306368, 510);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1178498717);
                composer.end(false);
            }
            // The startReplaceGroup call here is matched by the end(false) after the loop. Every one inside the loop
            // has its own end(false).
            if (status == connected && overlaysLoaded) {
                composer.startReplaceGroup(1178588214);
                // "No overlays yet." shows only for an empty list with listReady true. An empty
                // list with listReady false shows nothing.
                if (!overlays.isEmpty() || !listReady) {
                    showEmpty = false;
                }
                if (showEmpty) {
                    composer.startReplaceGroup(1562041021);
                    TextWidget.text("No overlays yet.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.startReplaceGroup(1178654461);
                }
                composer.end(false);
                // index counts items only to place dividers and to guard against overflow.
                int index = 0;
                Iterator iterator = overlays.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index turns negative only after wrapping past Integer.MAX_VALUE items. If
                    // throwIndexOverflow() returns, throw null ends the loop with a NullPointerException.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BrowserSource sceneInfo = (BrowserSource) item;
                    // A divider runs before every item except the first.
                    if (index > 0) {
                        composer.startReplaceGroup(1269207640);
                        DividerWidget.show(null, 0.0f, 0L, composer, 0);
                    } else {
                        composer.startReplaceGroup(690749437);
                    }
                    composer.end(false);
                    // Each of the four item callbacks is rebuilt when viewModel or sceneInfo
                    // changed. Each block reads and updates its own remembered value in the order
                    // written.
                    boolean detailChanged = composer.changedInstance(viewModel) | composer.changedInstance(sceneInfo);
                    Object zoomCallback = composer.rememberedValue();
                    if (detailChanged || zoomCallback == Composer.Empty) {
                        zoomCallback = new SceneCallback(viewModel, sceneInfo, (byte) 0);
                        composer.updateRememberedValue(zoomCallback);
                    }
                    Function0 zoomClop = (Function0) zoomCallback;
                    boolean zoomChanged = composer.changedInstance(viewModel) | composer.changedInstance(sceneInfo);
                    Object zoomFit = composer.rememberedValue();
                    if (zoomChanged || zoomFit == Composer.Empty) {
                        zoomFit = new SceneToggleCallback(viewModel, sceneInfo, (byte) 0);
                        composer.updateRememberedValue(zoomFit);
                    }
                    Function1 previewCallback = (Function1) zoomFit;
                    boolean updateChanged = composer.changedInstance(viewModel) | composer.changedInstance(sceneInfo);
                    Object updateCallback = composer.rememberedValue();
                    if (updateChanged || updateCallback == Composer.Empty) {
                        updateCallback = new SceneToggleCallback(viewModel, sceneInfo, (byte) 1);
                        composer.updateRememberedValue(updateCallback);
                    }
                    Function1 enabledCallback = (Function1) updateCallback;
                    boolean changedOpen = composer.changedInstance(viewModel) | composer.changedInstance(sceneInfo);
                    Object mixCallback = composer.rememberedValue();
                    if (changedOpen || mixCallback == Composer.Empty) {
                        mixCallback = new SceneCallback(viewModel, sceneInfo, (byte) 1);
                        composer.updateRememberedValue(mixCallback);
                    }
                    Function0 mixClop = (Function0) mixCallback;
                    // The preview toggle depends only on sceneInfo, not on viewModel, and pairs it
                    // with sceneFlow.
                    boolean changedPreview = composer.changedInstance(sceneInfo);
                    Object previewToggle = composer.rememberedValue();
                    if (changedPreview || previewToggle == Composer.Empty) {
                        previewToggle = new PairedCallback(sceneInfo, this.sceneFlow, (byte) 28);
                        composer.updateRememberedValue(previewToggle);
                    }
                    ObsScreens.ObsSceneDetails(sceneInfo, state, zoomClop, previewCallback, enabledCallback, mixClop, (Function0) previewToggle, composer, 72);
                    index = nextIndex;
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1179240733);
                composer.end(false);
            }
            // The add button is shown whenever connected, even while overlays are still unloaded.
            if (status == connected) {
                composer.startReplaceGroup(1179290085);
                boolean addChanged = composer.changedInstance(viewModel);
                Object addCallback = composer.rememberedValue();
                if (addChanged || addCallback == Composer.Empty) {
                    addCallback = new DismissRef(0, viewModel, CloudStreamingSync.class, "openOverlayAdd", "openOverlayAdd()V", 0, (byte) 29);
                    composer.updateRememberedValue(addCallback);
                }
                // Enabled only when not busy, the scene list is non-empty, listReady is true and
                // no overlay is pending. For example, busy false, scenes ["A"], listReady true and
                // pendingOverlay null give an enabled button.
                ButtonWidget.show((Function0) addCallback, null, !(state.busy || sceneNames.isEmpty() || !listReady || this.notice.pendingOverlay != null), null, null, null, null, null, ObsCard.addOverlayContent, composer, 805306368, 506);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1179466909);
                composer.end(false);
            }
        }
        return Unit.INSTANCE;
    }

    public OverlaysPanel(StudioUiState overlayState, boolean showPreview, InitialStatus notice, CloudStreamingSync viewModel, SnapshotMutableStateImpl enabledFlow, SnapshotMutableStateImpl sceneFlow) {
        this.overlayState = overlayState;
        this.showPreview = showPreview;
        this.notice = notice;
        this.viewModel = viewModel;
        this.enabledFlow = enabledFlow;
        this.sceneFlow = sceneFlow;
    }
}
