/*
 * Sixteen numbered cases and a default are bundled behind one invoke method, and the variant byte
 * picks which one runs; each case casts the three untyped slots to its own inputs. The
 * account-link cases draw the linked account, the device-code approval steps and the link status.
 * Other cases draw stop, remove and role buttons, the preflight stats and previews, or a session
 * screen, and some only forward to shared widgets. Case 4 updates a session after a dropped
 * connection and case 13 passes scroll deltas to a host, so neither takes a Composer. Most
 * composable cases follow one pattern: skip when told to, cache callbacks through rememberedValue
 * keyed on their inputs, and emit row or box nodes through a fixed setter sequence.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared composable body; {@code variant} selects which of the bodies below runs.
 */
public final class AccountLinkContent implements SceneContentFunction {
    /**
     * Picks the body that invoke runs: 0 to 15 select a numbered case, and any other byte value
     * runs the default body.
     */
    public final byte variant;
    /**
     * The meaning of each slot depends on the variant. A slot holding the wrong type for its
     * variant only fails, with a ClassCastException, when invoke reaches that case's cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds variant 14, and case 14 reads first as the Context, second as the Function0 and
     * third as a StateHolder.
     */
    public AccountLinkContent(Function0 second, Context first, SnapshotMutableStateImpl third) {
        variant = 14;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * In the composable cases the receiver is the Composer and the argument is its boxed change
     * flags. Case 4 takes a DropReason and a DropDetail instead, and case 13 takes two Floats.
     * Every path that finishes normally returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        byte variant = this.variant;
        // This empty base modifier is shared by cases 0 and 1. They materialize it for their row
        // nodes and pad it by 4 for the spinner.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // Cases 0, 1 and 3 pass this factory to createNode when the composer is inserting, and
        // call useNode otherwise.
        Function0 nodeFactory = LayoutNode.factory;
        // Stays null unless case 7 reads a latest frame size whose width and height are both above
        // zero.
        Resolution resolution = null;
        Object result = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    AccountState account = (AccountState) first;
                    Function0 retry = (Function0) second;
                    SessionState.Active linked = (SessionState.Active) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    // When shouldExecute is false the body is not run and composer.skipToGroupEnd() is called
                    // instead. The same pattern repeats in every composable case.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // A loaded account shows its email. Loading and idle share the spinner
                        // row, and a failed read shows an error and an outlined retry button wired
                        // to the second slot. Each branch opens a replace group with its own key
                        // and closes it before leaving. The account ID row after the chain is
                        // drawn for every branch except the one that reaches WhenErrors.noBranch.
                        if (account instanceof AccountLoaded) {
                            composer.startReplaceGroup(693274644);
                            String email = ((AccountLoaded) account).account.email;
                            // An empty email string is shown as a dash, so the row never renders
                            // blank.
                            Widgets.infoRow("Email", email.length() == 0 ? "\u2014" : email, null, composer, 6);
                            composer.end(false);
                        } else if (!Intrinsics.areEqual(account, AccountLoading.INSTANCE)
                                && !Intrinsics.areEqual(account, AccountIdle.INSTANCE)) {
                            // Any state other than loaded, loading, idle or failed opens and
                            // closes an empty group and ends in WhenErrors.noBranch. It returns
                            // without drawing the account ID row.
                            if (!Intrinsics.areEqual(account, AccountFailed.INSTANCE)) {
                                composer.startReplaceGroup(693273476);
                                composer.end(false);
                                WhenErrors.noBranch();
                                return result;
                            }
                            composer.startReplaceGroup(17077262);
                            TextWidget.text("The account details could not be read.", null,
                                    ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).error, 0L, null, 0L,
                                    0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                            ButtonWidget.outlinedButton(retry, null, false, null, null, null, null, DelayUtils.retryText,
                                    composer, 805306368, 510);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(16798200);
                            AlignmentSpec center = LayoutDefaults.centerVertically;
                            // The row puts 12 of spacing between the spinner and its text and
                            // centers them vertically.
                            MeasurePolicy rowPolicy = RowLayout.measurePolicy(new Spacing(12.0F, new SpacedByAlignment((byte) 2)), center,
                                    composer, 54);
                            // The key hash, the current locals and the materialized modifier are
                            // read before the node is started. The setters below then store them
                            // on the created or reused node.
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            PersistentHashMap locals = composer.currentLocals();
                            Modifier materialized = ModifierSupport.materialize(composer, modifier);
                            UiNodes.companion.getClass();
                            // A node is created on the first composition and reused after that.
                            // The setters below run in a fixed order, with updateKeyHash before the
                            // modifier, and cases 1 and 3 use the same sequence.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, rowPolicy);
                            ComposeSetter.set(LayoutDefaults.setLocals, composer, locals);
                            ComposeSetter.set(LayoutDefaults.setKeyHash, composer, hashCode);
                            ComposeSetter.updateKeyHash(composer);
                            ComposeSetter.set(LayoutDefaults.setModifier, composer, materialized);
                            ProgressSpinner.show(SizeModifiers.padding(modifier, 4.0F), 0L, 0.0F, 0L, 0, 0.0F,
                                    composer, 6, 62);
                            TextWidget.text("Reading the account\u2026", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                    null, composer, 6, 0, 262142);
                            // These calls close in nesting order: end(true) closes the row node,
                            // then end(false) closes the replace group opened for the loading
                            // branch.
                            composer.end(true);
                            composer.end(false);
                        }
                        // Reads accountId from the Active session in the third slot, whatever
                        // state the account details are in.
                        Widgets.infoRow("Account ID", linked.accountId, null, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            case 1:
                {
                    SessionState.WaitingForApproval pending = (SessionState.WaitingForApproval) first;
                    Function0 cancel = (Function0) second;
                    Context context = (Context) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The user code is drawn in bold with the title style, followed by three
                        // numbered instructions in the body style. The typography local is
                        // consumed again for each text call.
                        String userCode = pending.userCode;
                        LocalKey typographyKey = TextStyleKey.local;
                        TypeStyle titleStyle = ((TextStyle) composer.consume(typographyKey)).titleMedium;
                        long size = TextUnits.sp(4);
                        TextWidget.text(userCode, null, 0L, 0L, FontWeight.BOLD, size, 0L, 0, false, 0, 0, titleStyle,
                                composer, 100663296, 0, 130686);
                        TextWidget.text("1. Open accounts.example and sign in.", null, 0L, 0L, null, 0L, 0L, 0, false,
                                0, 0, ((TextStyle) composer.consume(typographyKey)).bodyMedium, composer, 0, 0, 131070);
                        TextWidget.text("2. Go to Account settings \u2192 Linked apps.", null, 0L, 0L, null, 0L, 0L, 0,
                                false, 0, 0, ((TextStyle) composer.consume(typographyKey)).bodyMedium, composer, 6, 0, 131070);
                        TextWidget.text("3. Enter the code above and approve it.", null, 0L, 0L, null, 0L, 0L, 0, false,
                                0, 0, ((TextStyle) composer.consume(typographyKey)).bodyMedium, composer, 6, 0, 131070);
                        // The first row holds the spinner and the waiting message. It uses the
                        // same node sequence as case 0, and end(true) closes it after the message.
                        AlignmentSpec center = LayoutDefaults.centerVertically;
                        MeasurePolicy rowPolicy = RowLayout.measurePolicy(new Spacing(12.0F, new SpacedByAlignment((byte) 2)), center,
                                composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap locals = composer.currentLocals();
                        Modifier materialized = ModifierSupport.materialize(composer, modifier);
                        UiNodes.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The four setters are kept in locals so the button row further down
                        // reuses them in the same order.
                        NodeSetter setPolicy = LayoutDefaults.setMeasurePolicy;
                        ComposeSetter.set(setPolicy, composer, rowPolicy);
                        NodeSetter setLocals = LayoutDefaults.setLocals;
                        ComposeSetter.set(setLocals, composer, locals);
                        NodeSetter setHash = LayoutDefaults.setKeyHash;
                        ComposeSetter.set(setHash, composer, hashCode);
                        ComposeSetter.updateKeyHash(composer);
                        NodeSetter setModifier = LayoutDefaults.setModifier;
                        ComposeSetter.set(setModifier, composer, materialized);
                        ProgressSpinner.show(SizeModifiers.padding(modifier, 4.0F), 0L, 0.0F, 0L, 0, 0.0F,
                                composer, 6, 62);
                        // validSeconds is divided by 60 with integer division, so 900 seconds
                        // shows 15 minutes and 59 seconds shows 0. The whole-minute count goes to
                        // concatIntStrings together with the surrounding text.
                        String waiting = TextUtil.concatIntStrings(pending.validSeconds / 60,
                                "Waiting for approval. The code is valid for about ", " minutes.");
                        TypeStyle captionStyle = ((TextStyle) composer.consume(typographyKey)).bodySmall;
                        TextWidget.text(waiting, null,
                                ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).onSurfaceVariant, 0L, null, 0L,
                                0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        composer.end(true);
                        // The second row spaces its buttons 8 apart and aligns them to the top,
                        // and it holds the copy and open buttons. The cancel button is emitted
                        // after this row closes, so it sits below the row.
                        MeasurePolicy buttonPolicy = RowLayout.measurePolicy(new Spacing(8.0F, new SpacedByAlignment((byte) 2)),
                                LayoutDefaults.top, composer, 6);
                        int buttonHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap buttonLocals = composer.currentLocals();
                        Modifier buttonModifier = ModifierSupport.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(setPolicy, composer, buttonPolicy);
                        ComposeSetter.set(setLocals, composer, buttonLocals);
                        ComposeSetter.set(setHash, composer, buttonHash);
                        ComposeSetter.updateKeyHash(composer);
                        ComposeSetter.set(setModifier, composer, buttonModifier);
                        // The non-short-circuit | makes both changed calls run on every
                        // composition. The action is rebuilt whenever the context or the pending
                        // state changes, so it always acts on the current code. The LinkAction
                        // byte differs per button, 0 here and 1 for the open button.
                        boolean copyChanged = composer.changed(context) | composer.changed(pending);
                        Object copyAction = composer.rememberedValue();
                        if (copyChanged || copyAction == Composer.Empty) {
                            copyAction = new LinkAction(context, pending, (byte) 0);
                            composer.updateRememberedValue(copyAction);
                        }
                        ButtonWidget.primaryButton((Function0) copyAction, null, false, null, null, null, null, null,
                                DelayUtils.copyText, composer, 805306368, 510);
                        // The open action is read and stored right after the copy action, in the
                        // same order on every composition, so each button gets back its own cached
                        // LinkAction.
                        boolean openChanged = composer.changed(context) | composer.changed(pending);
                        Object openAction = composer.rememberedValue();
                        if (openChanged || openAction == Composer.Empty) {
                            openAction = new LinkAction(context, pending, (byte) 1);
                            composer.updateRememberedValue(openAction);
                        }
                        ButtonWidget.outlinedButton((Function0) openAction, null, false, null, null, null, null,
                                DelayUtils.openText, composer, 805306368, 510);
                        composer.end(true);
                        // The cancel callback from the second slot is passed through without being
                        // remembered.
                        ButtonWidget.textButton(cancel, null, false, null, null, null, DelayUtils.cancelText, composer,
                                805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function0 action = (Function0) second;
                    FrameStyle style = (FrameStyle) first;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) receiver;
                    ((Integer) argument).getClass();
                    // The incoming flags are only unboxed. Instead, a fixed 385 goes through
                    // updateChangedFlags to AxisAlignment.frame, together with the action, style
                    // and content from the slots.
                    AxisAlignment.frame(action, style, content, composer, Flags.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Modifier base = (Modifier) first;
                    SnapshotMutableStateImpl mutableState2 = (SnapshotMutableStateImpl) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The setter is created only when the slot is empty and has no change
                        // keys, so it keeps the state holder it was first built with.
                        Object setter = composer.rememberedValue();
                        if (setter == Composer.Empty) {
                            setter = new StateSetter(mutableState2, (byte) 0);
                            composer.updateRememberedValue(setter);
                        }
                        // The base modifier is wrapped so the remembered setter receives its
                        // callback. The result is then materialized for a box node with top-start
                        // alignment.
                        Modifier observed = StreamUtils.withCallback(base, (Function1) setter);
                        MeasurePolicy policy = Boxes.policy(LayoutDefaults.topStart, true);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap locals = composer.currentLocals();
                        Modifier materialized = ModifierSupport.materialize(composer, observed);
                        UiNodes.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, policy);
                        ComposeSetter.set(LayoutDefaults.setLocals, composer, locals);
                        ComposeSetter.set(LayoutDefaults.setKeyHash, composer, hashCode);
                        ComposeSetter.updateKeyHash(composer);
                        ComposeSetter.set(LayoutDefaults.setModifier, composer, materialized);
                        // The content lambda is drawn inside the box node, and end(true) then
                        // closes that node.
                        content.invoke(composer, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // A dropped connection moves the session to reconnecting or failed
                    CloudStreamingSync cloudStreamingSync = (CloudStreamingSync) first;
                    // The expected info carries the generation that the drop refers to. The update
                    // is applied only if the session found for controlAction still has that
                    // generation, so a drop reported for an older connection changes nothing.
                    ControlAction controlAction = (ControlAction) second;
                    ConnectionInfo expected = (ConnectionInfo) third;
                    DropReason reason = (DropReason) receiver;
                    DropDetail detail = (DropDetail) argument;
                    reason.getClass();
                    detail.getClass();
                    int generation = expected.generation;
                    cloudStreamingSync.getClass();
                    MultiRoleHolder multiRoleHolder = cloudStreamingSync.holder;
                    multiRoleHolder.getClass();
                    ActionCallback actionCallback = (ActionCallback) multiRoleHolder.callback;
                    // Looks up the session for controlAction in the callback's current snapshot.
                    // If no session is found, the method returns without posting or launching
                    // anything.
                    Lookup lookup = DelayUtils.findSession(actionCallback.snapshot().sessions, controlAction);
                    if (lookup.found) {
                        ConnectionInfo info = lookup.info;
                        if (info.generation == generation) {
                            Set terminal = ConnectionStates.TERMINAL;
                            PlaybackStatus state = info.status;
                            PlaybackStatus reconnecting = PlaybackStatus.Reconnecting;
                            PlaybackStatus failed = PlaybackStatus.Failed;
                            // A session that is already Failed keeps its info unchanged, but it is
                            // still posted. Otherwise a drop that is not Transient fails the
                            // session at once. A Transient drop retries while attempts is under 5:
                            // attempts 3 becomes Reconnecting with attempts 4, while attempts 5
                            // becomes Failed.
                            if (state != failed) {
                                if (reason != DropReason.Transient) {
                                    info = ConnectionInfo.copy(info, failed, 0, 0, detail, 6);
                                } else {
                                    int attempts = info.attempts;
                                    if (attempts >= 5) {
                                        info = ConnectionInfo.copy(info, failed, 0, 0, detail, 6);
                                    } else {
                                        info = ConnectionInfo.copy(info, reconnecting, attempts + 1, 0, detail, 4);
                                    }
                                }
                            }
                            multiRoleHolder.post(new SessionUpdate(controlAction, lookup, info, (byte) 3));
                            // A Refused drop always leaves the status Failed, so it launches the
                            // refresh task but can never also reach the reconnect branch.
                            if (reason == DropReason.Refused) {
                                actionCallback.launch(new RefreshTask(multiRoleHolder, null, (byte) 3));
                            }
                            // Only a Transient drop with fewer than 5 attempts arrives here. The
                            // reconnect task is launched after the update has been posted and
                            // receives the updated info.
                            if (info.status == reconnecting) {
                                actionCallback.launch(new ReconnectTask(info, multiRoleHolder, controlAction, null));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CloudStreamingSync cloudStreamingSync = (CloudStreamingSync) first;
                    Destination target = (Destination) second;
                    SnapshotMutableStateImpl mutableState2 = (SnapshotMutableStateImpl) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The stop action is rebuilt when the sync object or the destination
                        // changes. The ActionLambda byte 4 selects which body it runs.
                        boolean changed = composer.changed(cloudStreamingSync) | composer.changed(target);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composer.Empty) {
                            onClick = new ActionLambda(cloudStreamingSync, target, mutableState2, (byte) 4);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonWidget.textButton((Function0) onClick, null, false, null, null, null, ButtonTexts.stopText,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    CloudStreamingSync cloudStreamingSync = (CloudStreamingSync) first;
                    Ingest target = (Ingest) second;
                    SnapshotMutableStateImpl mutableState2 = (SnapshotMutableStateImpl) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // This works like case 5, but for an ingest target: it uses the remove
                        // label and ActionLambda byte 3.
                        boolean changed = composer.changed(cloudStreamingSync) | composer.changed(target);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composer.Empty) {
                            onClick = new ActionLambda(cloudStreamingSync, target, mutableState2, (byte) 3);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonWidget.textButton((Function0) onClick, null, false, null, null, null, ButtonTexts.removeText,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ObsUiState screen = (ObsUiState) first;
                    CloudStreamingSync cloudStreamingSync = (CloudStreamingSync) second;
                    PreflightAccess studio = (PreflightAccess) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // What is drawn depends on the stats load state: pending shows a spinner,
                        // idle shows nothing, failed shows an error message, and ready shows the
                        // stats and previews. The program preview panel after the chain is drawn
                        // for every state that does not reach WhenErrors.noBranch.
                        StreamDetails details = screen.details;
                        LoadProgress stats = details.statsState;
                        if (Intrinsics.areEqual(stats, LoadPending.instance)) {
                            composer.startReplaceGroup(1177237321);
                            ProgressSpinner.show(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                            composer.end(false);
                        } else if (Intrinsics.areEqual(stats, LoadIdle.instance)) {
                            composer.startReplaceGroup(1177239442);
                            composer.end(false);
                        } else if (stats instanceof LoadFailed) {
                            composer.startReplaceGroup(1177240895);
                            TextWidget.text(ComposableLambdas.describe("The preflight stats", "Ingest",
                                    ((LoadFailed) stats).error), null,
                                    ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).error, 0L, null, 0L,
                                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.end(false);
                        } else {
                            if (!(stats instanceof LoadReady)) {
                                composer.startReplaceGroup(1177235647);
                                composer.end(false);
                                WhenErrors.noBranch();
                                return result;
                            }
                            // This outer group for the ready state closes last. Inside it, the
                            // busy notice and the studio stats each get an inner group whose key
                            // differs by branch, so each side of a choice opens exactly one group
                            // before its matching end(false).
                            composer.startReplaceGroup(2134891199);
                            LoadReady ready = (LoadReady) stats;
                            Object value = ready.data;
                            if (ready.busy) {
                                composer.startReplaceGroup(1177246688);
                                StreamUtils.readNotice("stats", composer, 6);
                            } else {
                                composer.startReplaceGroup(2134926260);
                            }
                            composer.end(false);
                            // The ready value must be a StatusSample, or this cast throws.
                            StatusSample preflight = (StatusSample) value;
                            StreamUtils.streamStatsBlock("Ingest (phone)", preflight.ingest, composer, 6);
                            // A resolution is only derived when previews are on and the latest
                            // frame size is positive on both sides. For example, 1280 by 720
                            // yields Resolution(1280, 720), while 0 by 720, no frame, or previews
                            // turned off leave null for previewPane.
                            if (screen.options.showPreview) {
                                FrameSize frameSize = (FrameSize) DelayUtils.latest(details.frameSizes);
                                if (frameSize != null) {
                                    int width = frameSize.width;
                                    int height = frameSize.height;
                                    if (width > 0 && height > 0) {
                                        resolution = new Resolution(width, height);
                                        result = resolution;
                                    }
                                }
                            }
                            PreviewSource source = details.previewSource;
                            // The clock passed to previewPane is a function reference to nowMillis
                            // on the sync object. It is rebuilt only when that object changes.
                            boolean changed = composer.changed(cloudStreamingSync);
                            Object clock = composer.rememberedValue();
                            if (changed || clock == Composer.Empty) {
                                clock = new FunctionRef(0, cloudStreamingSync, CloudStreamingSync.class, "nowMillis",
                                        "nowMillis()J", 0, (byte) 15);
                                composer.updateRememberedValue(clock);
                            }
                            Widgets.previewPane(source, resolution, (Function0) clock, null, composer,
                                    0);
                            StreamUtils.previewPanel(ControlAction.Ingest, screen, cloudStreamingSync, composer, 582);
                            // The studio program stats appear only when the studio access reports
                            // an ingest. The empty alternative group keeps the group structure
                            // balanced.
                            if (studio.hasIngest) {
                                composer.startReplaceGroup(1177260609);
                                StreamUtils.streamStatsBlock("Program (studio)", preflight.program, composer, 6);
                            } else {
                                composer.startReplaceGroup(2135389524);
                            }
                            composer.end(false);
                            composer.end(false);
                        }
                        StreamUtils.previewPanel(ControlAction.Program, screen, cloudStreamingSync, composer, 582);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            case 8:
                {
                    String title = (String) first;
                    LabelSpec spec = (LabelSpec) second;
                    Modifier rowModifier = (Modifier) third;
                    Composer composer = (Composer) receiver;
                    ((Integer) argument).getClass();
                    // This forwards the title, label spec and row modifier to titledRow. The
                    // incoming flags are discarded, and updateChangedFlags(1) is passed instead.
                    SettingsWidgets.titledRow(title, spec, rowModifier, composer, Flags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    PanelScope scope = (PanelScope) first;
                    PanelStyle style = (PanelStyle) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) receiver;
                    ((Integer) argument).getClass();
                    // This forwards the scope, style and content to Panels.panel. The flags are
                    // fixed through updateChangedFlags(1).
                    Panels.panel(scope, style, content, composer, Flags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    StreamRole role = (StreamRole) first;
                    CloudStreamingSync cloudStreamingSync = (CloudStreamingSync) second;
                    SnapshotMutableStateImpl mutableState2 = (SnapshotMutableStateImpl) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The action is keyed on the role's ordinal and the sync object. The
                        // button label is a remembered composable lambda built from the role with
                        // RoleLabel byte 2.
                        boolean changed = composer.changed(role.ordinal()) | composer.changed(cloudStreamingSync);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composer.Empty) {
                            onClick = new ActionLambda(role, cloudStreamingSync, mutableState2, (byte) 8);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonWidget.textButton((Function0) onClick, null, false, null, null, null,
                                ComposableLambdas.rememberComposableLambda(-1466754452, new RoleLabel(role, (byte) 2), composer),
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Modifier sectionModifier = (Modifier) first;
                    SurfaceStyle style = (SurfaceStyle) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) receiver;
                    ((Integer) argument).getClass();
                    // This forwards to SettingsWidgets.section. The flags are fixed at
                    // updateChangedFlags(385), as in case 2.
                    SettingsWidgets.section(sectionModifier, style, content, composer, Flags.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    CloudStreamingSync cloudStreamingSync = (CloudStreamingSync) first;
                    BrowserSource target = (BrowserSource) second;
                    SnapshotMutableStateImpl mutableState2 = (SnapshotMutableStateImpl) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // This is the same remove button as case 6, for a browser source, and it
                        // uses ActionLambda byte 14.
                        boolean changed = composer.changed(cloudStreamingSync) | composer.changed(target);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == Composer.Empty) {
                            onClick = new ActionLambda(cloudStreamingSync, target, mutableState2, (byte) 14);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonWidget.textButton((Function0) onClick, null, false, null, null, null,
                                ButtonTexts.removeText, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    FloatRef consumed = (FloatRef) first;
                    ScrollModel model = (ScrollModel) second;
                    ScrollHost host = (ScrollHost) third;
                    float floatValue = (Float) receiver;
                    ((Float) argument).getClass();
                    // Asks only for the part of the new value that has not been consumed yet. For
                    // example, with 10 consumed and a value of 30, a difference of 20 is passed
                    // through reverse and toVector and then dispatched to the host's model within
                    // its scope.
                    long delta = model.toVector(model.reverse(floatValue - consumed.value));
                    ScrollModel hostModel = host.model;
                    // Whatever the host reports taking is mapped back through fromVector and
                    // reverse and added to consumed, so the next call asks only for the remainder.
                    float taken = model.reverse(model.fromVector(hostModel.dispatch(hostModel.scope, delta, 1)));
                    consumed.value += taken;
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Function0 openAccountTab = (Function0) second;
                    Context context = (Context) first;
                    SnapshotMutableStateImpl sessionState = (SnapshotMutableStateImpl) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    // Draws the fixed server row, then a status line derived from the current
                    // session state, then the two link buttons.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        Widgets.infoRow("Accounts server", "accounts.example", null, composer, 54);
                        // Idle shows the checking text, and storage unavailable shows that the
                        // saved link could not be read. Failed and SignedOut show not linked, a
                        // device login request or WaitingForApproval shows the waiting text, and
                        // Active shows linked. Any other state reaches WhenErrors.noBranch.
                        SessionState value = (SessionState) sessionState.getValue();
                        value.getClass();
                        String status;
                        if (value.equals(SessionState.Idle.INSTANCE)) {
                            status = "Checking\u2026";
                        } else if (value.equals(SessionState.StorageUnavailable.INSTANCE)) {
                            status = "Saved link unreadable";
                        } else if (!(value instanceof SessionState.Failed) && !(value instanceof SessionState.SignedOut)) {
                            if (!(value instanceof DeviceLoginRequest) && !(value instanceof SessionState.WaitingForApproval)) {
                                if (!(value instanceof SessionState.Active)) {
                                    WhenErrors.noBranch();
                                    return result;
                                }
                                status = "Linked";
                            } else {
                                status = "Waiting for approval";
                            }
                        } else {
                            status = "Not linked";
                        }
                        Widgets.infoRow("Status", status, null, composer, 6);
                        // This Function0 is passed straight through without being remembered.
                        Links.linkButton("Open the Account tab", openAccountTab, composer, 6);
                        // The site opener is remembered for each context and built as OpenSite
                        // with byte 11.
                        boolean changed = composer.changed(context);
                        Object openSite = composer.rememberedValue();
                        if (changed || openSite == Composer.Empty) {
                            openSite = new OpenSite(context, (byte) 11);
                            composer.updateRememberedValue(openSite);
                        }
                        Links.linkButton("Open accounts.example", (Function0) openSite, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            case 15:
                {
                    String label = (String) first;
                    Function0 onConfirm = (Function0) second;
                    Function0 onCancel = (Function0) third;
                    Composer composer = (Composer) receiver;
                    ((Integer) argument).getClass();
                    // This forwards the label and the confirm and cancel callbacks to confirmRow,
                    // with the flags fixed through updateChangedFlags(1).
                    ConfirmRow.confirmRow(label, onConfirm, onCancel, composer, Flags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SessionScreen screen = (SessionScreen) first;
                    ScreenContent screenContent = (ScreenContent) second;
                    ComposableLambda body = (ComposableLambda) third;
                    Composer composer = (Composer) receiver;
                    int flags = (Integer) argument;
                    // Two SessionEffects, with bytes 0 and 1, are each rebuilt when the screen
                    // changes. Both are launched with the screen's event channel as the effect
                    // argument.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        EventChannel events = screen.events;
                        boolean changed = composer.changed(screen);
                        Object firstEffect = composer.rememberedValue();
                        if (changed || firstEffect == Composer.Empty) {
                            firstEffect = new SessionEffect(screen, null, (byte) 0);
                            composer.updateRememberedValue(firstEffect);
                        }
                        ObsEffect.launchedEffect((SceneContentFunction) firstEffect, composer, events);
                        boolean changedAgain = composer.changed(screen);
                        Object secondEffect = composer.rememberedValue();
                        if (changedAgain || secondEffect == Composer.Empty) {
                            secondEffect = new SessionEffect(screen, null, (byte) 1);
                            composer.updateRememberedValue(secondEffect);
                        }
                        ObsEffect.launchedEffect((SceneContentFunction) secondEffect, composer, events);
                        // The body is drawn after both effects are registered, and it receives the
                        // same event channel.
                        screenContent.show(events, body, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Always builds variant 2. The int parameter is not read.
     */
    public AccountLinkContent(Function0 second, FrameStyle first, ComposableLambda third, int unused) {
        this.variant = 2;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * The caller's byte picks the case that invoke runs, and values outside 0 to 15 run the
     * default body.
     */
    public AccountLinkContent(Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Behaves the same as the byte constructor. The int parameter is not read.
     */
    public AccountLinkContent(Object first, Object second, Object third, int unused, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
