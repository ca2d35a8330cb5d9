/*
 * Two composable bodies share one class, and the variant set by the constructor picks one of them
 * in invoke: an Anti-Drop settings form for 0, or an overlay editor for 1 and any other value.
 * Each constructor stores its arguments in the shared Object fields and invoke casts them back, so
 * a field's type depends on which constructor ran. Both bodies follow one pattern: decide whether
 * to run or skip, open layout nodes and replace groups, cache a field-update lambda per input
 * through the composer's remembered values, then close every group and node in reverse order.
 * Edits leave through SettingsUpdater, OverlayFieldUpdater and SaveAction, since every field here
 * is final.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SceneContent implements SceneContentFunction {
    public final byte variant;
    public final Object model;
    public final boolean flag;
    public final Object handler;
    public final Object state;
    public final Object source;
    public final Object extra;
    public final KeyboardOptions inputOptions;

    /**
     * Overlay editor form (variant 1). overlayAction goes to model, stateUpdater to handler, the
     * editor state to state, the list to source and sceneInfo to extra. locked disables every text
     * field and is also handed to IngestPanel and CornerChips.
     */
    public SceneContent(OverlayAction overlayAction, boolean locked, Function1 stateUpdater,
              OverlayEditorState overlayEditorState, List list, BrowserSource sceneInfo, KeyboardOptions inputOptions) {
        this.variant = 1;
        this.model = overlayAction;
        this.flag = locked;
        this.handler = stateUpdater;
        this.state = overlayEditorState;
        this.source = list;
        this.extra = sceneInfo;
        this.inputOptions = inputOptions;
    }

    /**
     * Anti-Drop form (variant 0). settingsState goes to model, messageState to handler, appState
     * to state, saver to source and cloudStreamingSync to extra. showHeader decides whether a
     * settings title is drawn above the form.
     */
    public SceneContent(boolean showHeader, SnapshotMutableStateImpl settingsState, KeyboardOptions inputOptions, DashboardData appState,
              NetworkPolicy saver, CloudStreamingSync cloudStreamingSync, SnapshotMutableStateImpl messageState) {
        this.variant = 0;
        this.flag = showHeader;
        this.model = settingsState;
        this.inputOptions = inputOptions;
        this.state = appState;
        this.source = saver;
        this.extra = cloudStreamingSync;
        this.handler = messageState;
    }

    /**
     * The composer passes itself and an Integer of change bits. The method returns Unit after
     * emitting the chosen form, or after skipping it when shouldExecute says no.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        // The node factory and the empty modifier are shared by every node this method creates, in
        // either branch.
        Function0 nodeFactory = LayoutNode.factory;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object extra = this.extra;
        Object source = this.source;
        Object state = this.state;
        Object handler = this.handler;
        Object model = this.model;
        switch (variant) {
            case 0:
                {
                    SnapshotMutableStateImpl settings = (SnapshotMutableStateImpl) model;
                    DashboardData appState = (DashboardData) state;
                    NetworkPolicy saver = (NetworkPolicy) source;
                    CloudStreamingSync sync = (CloudStreamingSync) extra;
                    SnapshotMutableStateImpl message = (SnapshotMutableStateImpl) handler;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs unless shouldExecute says otherwise. It receives bit 0 of
                    // changed and whether the low two bits differ from 2. For changed = 2 that is
                    // (0, false), the case in which the composer may skip. For changed = 3 it is
                    // (1, true).
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Both branches open a replace group with its own key, and end(false)
                        // below closes whichever one was opened. This keeps the group structure
                        // balanced whether or not the title is shown, so the empty branch still
                        // needs its group.
                        if (this.flag) {
                            composer.startReplaceGroup(-1354427282);
                            ObsText.title("settings", composer, 6);
                        } else {
                            composer.startReplaceGroup(962447401);
                        }
                        composer.end(false);
                        // Both values are read from composition locals. bodyStyle styles only the
                        // description text below. colorsKey is reused later for the error color of
                        // the status text.
                        TypeStyle bodyStyle = ((TextStyle) composer.consume(TextStyleKey.local)).bodyMedium;
                        LocalKey colorsKey = ColorSchemeKey.local;
                        TextWidget.text("Anti-Drop switches to a fallback scene when your source's bitrate drops or the source goes offline. Thresholds apply at the next server start.",
                                null, ((ObsColorScheme) composer.consume(colorsKey)).secondary, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
                        // Each field value is read through settings.getValue() right before its
                        // text field, so every field shows the current AntiDropForm.
                        String fallbackScene = ((AntiDropForm) settings.getValue()).fallbackScene;
                        FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                        // The updater lambda is rebuilt only when settings changed or the slot is
                        // still empty, as on the first pass. Otherwise the cached instance is
                        // reused, so the text field gets the same callback across passes. Each
                        // rememberedValue call reads the next remembered slot, so these blocks
                        // must keep their order and count.
                        boolean changed1 = composer.changed(settings);
                        Object remembered1 = composer.rememberedValue();
                        if (changed1 || remembered1 == Composer.Empty) {
                            // Updater variant 2 is the one wired to fallbackScene here. The byte
                            // given to each SettingsUpdater below must stay paired with the field
                            // it edits: 3 sourceName, 4 bitrateThreshold, 5 offlineScene, 6
                            // offlineTimeout, 7 switchBackInstantly.
                            remembered1 = new SettingsUpdater(settings, (byte) 2);
                            composer.updateRememberedValue(remembered1);
                        }
                        Function1 onFallbackScene = (Function1) remembered1;
                        ComposableLambda fallbackSceneLabel = SettingsContent.fallbackSceneLabel;
                        KeyboardOptions inputOptions = this.inputOptions;
                        // All five text fields share fillMaxWidth and the keyboard options given
                        // to the constructor.
                        ComposeSetter.textField(fallbackScene, onFallbackScene, fillWidth, false, false, null, fallbackSceneLabel, null, null, null,
                                inputOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
                        String sourceName = ((AntiDropForm) settings.getValue()).sourceName;
                        boolean changed2 = composer.changed(settings);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == Composer.Empty) {
                            remembered2 = new SettingsUpdater(settings, (byte) 3);
                            composer.updateRememberedValue(remembered2);
                        }
                        ComposeSetter.textField(sourceName, (Function1) remembered2, fillWidth, false, false, null, SettingsContent.sourceNameLabel, null, null, null,
                                inputOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
                        String bitrateThreshold = ((AntiDropForm) settings.getValue()).bitrateThreshold;
                        boolean changed3 = composer.changed(settings);
                        Object remembered3 = composer.rememberedValue();
                        if (changed3 || remembered3 == Composer.Empty) {
                            remembered3 = new SettingsUpdater(settings, (byte) 4);
                            composer.updateRememberedValue(remembered3);
                        }
                        // The bitrate field adds a suffix lambda where the others pass null. It
                        // also uses a different first flag word (14156160 instead of 1573248), and
                        // the offline timeout field does the same.
                        ComposeSetter.textField(bitrateThreshold, (Function1) remembered3, fillWidth, false, false, null, SettingsContent.bitrateThresholdLabel,
                                SettingsContent.bitrateThresholdSuffix, null, null, inputOptions, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);
                        String offlineScene = ((AntiDropForm) settings.getValue()).offlineScene;
                        boolean changed4 = composer.changed(settings);
                        Object remembered4 = composer.rememberedValue();
                        if (changed4 || remembered4 == Composer.Empty) {
                            remembered4 = new SettingsUpdater(settings, (byte) 5);
                            composer.updateRememberedValue(remembered4);
                        }
                        ComposeSetter.textField(offlineScene, (Function1) remembered4, fillWidth, false, false, null, SettingsContent.offlineSceneLabel, null, null, null,
                                inputOptions, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
                        String offlineTimeout = ((AntiDropForm) settings.getValue()).offlineTimeout;
                        boolean changed5 = composer.changed(settings);
                        Object remembered5 = composer.rememberedValue();
                        if (changed5 || remembered5 == Composer.Empty) {
                            remembered5 = new SettingsUpdater(settings, (byte) 6);
                            composer.updateRememberedValue(remembered5);
                        }
                        ComposeSetter.textField(offlineTimeout, (Function1) remembered5, fillWidth, false, false, null, SettingsContent.offlineTimeoutLabel,
                                SettingsContent.offlineTimeoutSuffix, null, null, inputOptions, null, true, 0, 0, null, null, composer, 14156160, 12779520, 8224568);
                        // Row holding the switch-back label and toggle
                        AlignmentSpec centerAlignment = LayoutDefaults.centerVertically;
                        // Opens a row node in a fixed sequence: measure policy, startReusableNode,
                        // create or reuse the node, then set its policy, locals, key hash and
                        // modifier. composer.end(true) after the switch closes it. Every row and
                        // column below repeats this sequence.
                        MeasurePolicy rowPolicy = RowLayout.measurePolicy(SettingsContent.rowArrangement, centerAlignment, composer, 48);
                        // Long.hashCode folds the 64-bit compound key into an int by xor of its
                        // two halves, so a key of 0x0000000100000002 gives 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap locals = composer.currentLocals();
                        // The plain modifier is resolved against the composer before it is set on
                        // the node.
                        Modifier rowModifier = ModifierSupport.materialize(composer, modifier);
                        UiNodes.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            // createNode runs only while the composer is inserting, on this node's
                            // first pass. On later passes useNode steps onto the existing node
                            // instead.
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, rowPolicy);
                        ComposeSetter.set(LayoutDefaults.setLocals, composer, locals);
                        ComposeSetter.set(LayoutDefaults.setKeyHash, composer, keyHash);
                        ComposeSetter.updateKeyHash(composer);
                        ComposeSetter.set(LayoutDefaults.setModifier, composer, rowModifier);
                        // Weight 1 on the label makes it take the width the switch leaves free in
                        // the row.
                        TextWidget.text("Switch back instantly when the source recovers", new WeightModifier(1.0F, true), 0L,
                                0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262140);
                        boolean switchBackInstantly = ((AntiDropForm) settings.getValue()).switchBackInstantly;
                        boolean changed6 = composer.changed(settings);
                        Object remembered6 = composer.rememberedValue();
                        if (changed6 || remembered6 == Composer.Empty) {
                            remembered6 = new SettingsUpdater(settings, (byte) 7);
                            composer.updateRememberedValue(remembered6);
                        }
                        // The switch shows switchBackInstantly and writes changes back through
                        // updater variant 7.
                        SwitchWidget.show(switchBackInstantly, (Function1) remembered6, null, false, null, composer, 0);
                        // Closes the row node opened above. true follows node starts in this code,
                        // while false closes plain replace groups.
                        composer.end(true);
                        // The message state wins over appState.pendingMessage. When both are null
                        // no text is drawn, but a group is still opened so slot positions line up
                        // across passes.
                        String value = (String) message.getValue();
                        String status = value == null ? appState.pendingMessage : value;
                        if (status == null) {
                            composer.startReplaceGroup(964285359);
                        } else {
                            composer.startReplaceGroup(964285360);
                            TextWidget.text(status, null, ((ObsColorScheme) composer.consume(colorsKey)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        }
                        composer.end(false);
                        // The single | runs all three checks on every pass instead of stopping at
                        // the first change. Each changed call consults its own slot, so
                        // short-circuiting would shift the checks after it. The SaveAction is
                        // rebuilt when settings, saver or sync changes.
                        boolean saveChanged = composer.changed(settings) | composer.changedInstance(saver) | composer.changedInstance(sync);
                        Object saveAction = composer.rememberedValue();
                        if (saveChanged || saveAction == Composer.Empty) {
                            // SaveAction variant 1 receives the saver, the sync, the settings
                            // state and the message state.
                            saveAction = new SaveAction(saver, sync, settings, message, (byte) 1);
                            composer.updateRememberedValue(saveAction);
                        }
                        // Save is enabled only while appState.pendingAction is null.
                        ButtonWidget.show((Function0) saveAction, null, appState.pendingAction == null, null, null, null,
                                null, null, ComposableLambdas.rememberComposableLambda(145403881, new SaveLabel(appState, (byte) 0), composer),
                                composer, 805306368, 506);
                    } else {
                        // When skipping, the form from the previous pass stays in place and
                        // nothing new is emitted.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any variant other than 0 lands here. The casts assume the overlay
                    // constructor filled the fields.
                    OverlayAction overlayAction = (OverlayAction) model;
                    Function1 stateUpdater = (Function1) handler;
                    OverlayEditorState overlayEditorState = (OverlayEditorState) state;
                    List list = (List) source;
                    BrowserSource sceneInfo = (BrowserSource) extra;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The column scrolls vertically. rememberScroll keeps the scroll state in
                        // the composition, so the scroll position survives later passes.
                        Modifier scrollModifier = SizeModifiers.verticalScroll(modifier, SizeModifiers.rememberScroll(composer));
                        // Children of the column are spaced 8.0F apart. The same Spacing recipe is
                        // built again for each row and flow below.
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new Spacing(8.0F, new SpacedByAlignment((byte) 2)), composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap locals = composer.currentLocals();
                        Modifier columnModifier = ModifierSupport.materialize(composer, scrollModifier);
                        UiNodes.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The four node setters are held in locals so the two rows below can reuse
                        // them.
                        NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
                        ComposeSetter.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = LayoutDefaults.setLocals;
                        ComposeSetter.set(setLocals, composer, locals);
                        NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
                        ComposeSetter.set(setKeyHash, composer, keyHash);
                        ComposeSetter.updateKeyHash(composer);
                        NodeSetter setModifier = LayoutDefaults.setModifier;
                        ComposeSetter.set(setModifier, composer, columnModifier);
                        // Section label for the scene chips drawn by the flow layout that follows.
                        TextWidget.text("Scene", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        boolean locked;
                        // locked is assigned inside this argument list, so IngestPanel gets the
                        // same value that enabled is derived from next. The lambda is keyed
                        // 550845073 and also receives the list, overlayAction, sceneInfo and
                        // stateUpdater.
                        FlowLayout.show(null, new Spacing(8.0F, new SpacedByAlignment((byte) 2)), null, null, 0, 0,
                                ComposableLambdas.rememberComposableLambda(550845073, new IngestPanel(list, overlayAction, sceneInfo, locked = this.flag, stateUpdater), composer),
                                composer, 1572912, 61);
                        String title = overlayAction.title;
                        // Every text field in this form uses enabled. With locked = true, enabled
                        // is false for title, source, both offsets, description, width and height.
                        boolean enabled = !locked;
                        FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                        // The updater is rebuilt when stateUpdater or the overlayAction instance
                        // changes. Bytes 0 to 6 of OverlayFieldUpdater pair with title, source,
                        // offsetX, offsetY, description, width and height in that order, and each
                        // must stay matched to its field.
                        boolean changed1 = composer.changed(stateUpdater) | composer.changedInstance(overlayAction);
                        Object remembered1 = composer.rememberedValue();
                        if (changed1 || remembered1 == Composer.Empty) {
                            remembered1 = new OverlayFieldUpdater(stateUpdater, overlayAction, (byte) 0);
                            composer.updateRememberedValue(remembered1);
                        }
                        // Title and source pass no keyboard options. The offset and size fields
                        // get the constructor's inputOptions instead.
                        ComposeSetter.textField(title, (Function1) remembered1, fillWidth, enabled, false, null, ObsCard.titleLabel, null, null, null, null,
                                null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257456);
                        String overlaySource = overlayAction.source;
                        boolean changed2 = composer.changed(stateUpdater) | composer.changedInstance(overlayAction);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == Composer.Empty) {
                            remembered2 = new OverlayFieldUpdater(stateUpdater, overlayAction, (byte) 1);
                            composer.updateRememberedValue(remembered2);
                        }
                        ComposeSetter.textField(overlaySource, (Function1) remembered2, fillWidth, enabled, false, null, ObsCard.sourceLabel, null, null, null, null,
                                null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257456);
                        // Row with the offset fields
                        Spacing rowSpacing = new Spacing(8.0F, new SpacedByAlignment((byte) 2));
                        AlignmentSpec topAlignment = LayoutDefaults.top;
                        // The offset row aligns its children to the top, and end(true) after
                        // offsetY closes its node.
                        MeasurePolicy offsetRowPolicy = RowLayout.measurePolicy(rowSpacing, topAlignment, composer, 6);
                        int offsetRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap offsetRowLocals = composer.currentLocals();
                        Modifier offsetRowModifier = ModifierSupport.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(setMeasurePolicy, composer, offsetRowPolicy);
                        ComposeSetter.set(setLocals, composer, offsetRowLocals);
                        ComposeSetter.set(setKeyHash, composer, offsetRowKeyHash);
                        ComposeSetter.updateKeyHash(composer);
                        ComposeSetter.set(setModifier, composer, offsetRowModifier);
                        String offsetX = overlayAction.offsetX;
                        // Equal weights of 1 on offsetX and offsetY split the row width between
                        // the two fields, after the 8.0F gap.
                        WeightModifier offsetXWeight = new WeightModifier(1.0F, true);
                        boolean changed3 = composer.changed(stateUpdater) | composer.changedInstance(overlayAction);
                        Object remembered3 = composer.rememberedValue();
                        if (changed3 || remembered3 == Composer.Empty) {
                            remembered3 = new OverlayFieldUpdater(stateUpdater, overlayAction, (byte) 2);
                            composer.updateRememberedValue(remembered3);
                        }
                        Function1 onOffsetX = (Function1) remembered3;
                        ComposableLambda offsetXLabel = ObsCard.offsetXLabel;
                        KeyboardOptions inputOptions = this.inputOptions;
                        ComposeSetter.textField(offsetX, onOffsetX, offsetXWeight, enabled, false, null, offsetXLabel, null, null, null, inputOptions,
                                null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224688);
                        String offsetY = overlayAction.offsetY;
                        WeightModifier offsetYWeight = new WeightModifier(1.0F, true);
                        boolean changed4 = composer.changed(stateUpdater) | composer.changedInstance(overlayAction);
                        Object remembered4 = composer.rememberedValue();
                        if (changed4 || remembered4 == Composer.Empty) {
                            remembered4 = new OverlayFieldUpdater(stateUpdater, overlayAction, (byte) 3);
                            composer.updateRememberedValue(remembered4);
                        }
                        ComposeSetter.textField(offsetY, (Function1) remembered4, offsetYWeight, enabled, false, null, ObsCard.offsetYLabel, null, null, null, inputOptions,
                                null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224688);
                        // Closes the offset row while the scrolling column stays open.
                        composer.end(true);
                        String description = overlayAction.description;
                        boolean changed5 = composer.changed(stateUpdater) | composer.changedInstance(overlayAction);
                        Object remembered5 = composer.rememberedValue();
                        if (changed5 || remembered5 == Composer.Empty) {
                            remembered5 = new OverlayFieldUpdater(stateUpdater, overlayAction, (byte) 4);
                            composer.updateRememberedValue(remembered5);
                        }
                        // Description passes false in the position where every other field here
                        // passes true, and it uses its own flag words.
                        ComposeSetter.textField(description, (Function1) remembered5, fillWidth, enabled, false, null, ObsCard.descriptionLabel, null, null, null, null,
                                null, false, 0, 0, null, null, composer, 1573248, 0, 8388528);
                        TextWidget.text("Corner", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        // The corner chips get the same overlayAction, stateUpdater and locked
                        // flag, as CornerChips variant 0 under key -510008696.
                        FlowLayout.show(null, new Spacing(8.0F, new SpacedByAlignment((byte) 2)), null, null, 0, 0,
                                ComposableLambdas.rememberComposableLambda(-510008696, new CornerChips((byte) 0, overlayAction, stateUpdater, locked), composer),
                                composer, 1572912, 61);
                        // Row with the size fields
                        MeasurePolicy sizeRowPolicy = RowLayout.measurePolicy(new Spacing(8.0F, new SpacedByAlignment((byte) 2)), topAlignment, composer, 6);
                        int sizeRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap sizeRowLocals = composer.currentLocals();
                        Modifier sizeRowModifier = ModifierSupport.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(setMeasurePolicy, composer, sizeRowPolicy);
                        ComposeSetter.set(setLocals, composer, sizeRowLocals);
                        ComposeSetter.set(setKeyHash, composer, sizeRowKeyHash);
                        ComposeSetter.updateKeyHash(composer);
                        ComposeSetter.set(setModifier, composer, sizeRowModifier);
                        String width = overlayAction.width;
                        WeightModifier widthWeight = new WeightModifier(1.0F, true);
                        boolean changed6 = composer.changed(stateUpdater) | composer.changedInstance(overlayAction);
                        Object remembered6 = composer.rememberedValue();
                        if (changed6 || remembered6 == Composer.Empty) {
                            remembered6 = new OverlayFieldUpdater(stateUpdater, overlayAction, (byte) 5);
                            composer.updateRememberedValue(remembered6);
                        }
                        ComposeSetter.textField(width, (Function1) remembered6, widthWeight, enabled, false, null, ObsCard.widthLabel, null, null, null, inputOptions,
                                null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224688);
                        String height = overlayAction.height;
                        WeightModifier heightWeight = new WeightModifier(1.0F, true);
                        boolean changed7 = composer.changed(stateUpdater) | composer.changedInstance(overlayAction);
                        Object remembered7 = composer.rememberedValue();
                        if (changed7 || remembered7 == Composer.Empty) {
                            remembered7 = new OverlayFieldUpdater(stateUpdater, overlayAction, (byte) 6);
                            composer.updateRememberedValue(remembered7);
                        }
                        ComposeSetter.textField(height, (Function1) remembered7, heightWeight, enabled, false, null, ObsCard.heightLabel, null, null, null, inputOptions,
                                null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224688);
                        composer.end(true);
                        // An error from the editor state is drawn in the scheme's error color.
                        // With no error, an empty group with the neighbouring key is still opened,
                        // so both outcomes leave one group in this position.
                        String errorMessage = overlayEditorState.error;
                        if (errorMessage == null) {
                            composer.startReplaceGroup(-1952811684);
                        } else {
                            composer.startReplaceGroup(-1952811683);
                            TextWidget.text(errorMessage, null, ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                    262138);
                        }
                        // end(false) closes the error group. The end(true) that follows closes the
                        // scrolling column opened first.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        // When skipping, the editor emitted on the previous pass is kept.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
