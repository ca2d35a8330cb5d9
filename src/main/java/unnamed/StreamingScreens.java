/*
 * Compose screens for the cloud streaming feature, written straight against the composer.
 * showCloudStreaming collects the session, the sync state and the item set, and rebuilds the item
 * selection and the link effect when their inputs change. It then lays out a scrolling column with
 * a title, followed by either a link prompt or content picked by the access ordinal.
 * showStatusContent stacks the notices, the status card, quick controls, ingest connection and
 * further sections, passing them one shared flags value. Each function wraps its work in a restart
 * group, derives change bits per argument, skips when nothing changed, and stores a callback on
 * the returned scope. formatTime and timeFormatter format instants as times of day.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public abstract class StreamingScreens {
    /**
     * Formats the instant as a medium-length localized time in the zone fixed when the class
     * loaded. The getClass() calls only throw NullPointerException on a null instant or result.
     */
    public static final String formatTime(Instant instant) {
        instant.getClass();
        String format = timeFormatter.format(instant);
        format.getClass();
        return format;
    }

    /**
     * Top-level screen. Each argument gets a two-bit slot: the higher value when composer.changedInstance or
     * composer.changed reports it, the lower value otherwise. The constant 24576 sets both bits of the
     * modifier slot, 8192 and 16384.
     */
    public static final void showCloudStreaming(CloudStreamingSync cloudStreamingSync, StudioFactory studioFactory, StateFlow stateSource, Function0 clock, Modifier modifier, Composer composer, int changed) {
        // These calls throw NullPointerException at once for a null sync, factory, flow or clock.
        // modifier is not checked, because it is only handed back to the recompose callback.
        cloudStreamingSync.getClass();
        studioFactory.getClass();
        stateSource.getClass();
        clock.getClass();
        composer.startRestartGroup(-1144551583);
        // Example: with changed = 0, a new sync instance and the other three arguments unchanged,
        // flags = 4 | 16 | 128 | 1024 | 24576 = 25748.
        int flags = changed | (composer.changedInstance(cloudStreamingSync) ? 4 : 2) | (composer.changedInstance(studioFactory) ? 32 : 16) | (composer.changed(stateSource) ? 256 : 128) | (composer.changedInstance(clock) ? 2048 : 1024) | 24576;
        Modifier resultModifier;
        // 9363 keeps bit 1 and the lower bit of each of the five slots, and 9362 is those lower
        // bits alone. So the second argument is false only when bit 1 is clear and every slot
        // holds its lower value. For the example 25748, flags & 9363 = 8192 + 1024 + 128 + 16 =
        // 9360, which is not 9362. Since 24576 always sets 8192, the modifier slot never decides
        // this test.
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            // The shift by 6 moves the stateSource slot (128/256) to 2/4 and the clock slot
            // (1024/2048) to 16/32. The masks 14 and 112 below then pass these on as the first and
            // second slots of the callee.
            int shifted = flags >> 6;
            SnapshotMutableStateImpl accountState = StateFactory.collectAsState(stateSource, composer, shifted & 14);
            SnapshotMutableStateImpl uiState = StateFactory.collectAsState(cloudStreamingSync.state, composer, 0);
            SnapshotMutableStateImpl itemsState = StateFactory.collectAsState(studioFactory.items, composer, 0);
            // This check runs before the factory check, so the item set is always given to
            // composer.changed.
            boolean itemsChanged = composer.changed((Set) itemsState.getValue());
            // The || skips composer.changed(studioFactory) when the factory slot already reads
            // exactly 32. Either signal, or changed items, rebuilds the selection.
            boolean selectionInvalid = ((flags & 112) == 32 || composer.changed(studioFactory)) | itemsChanged;
            Object remembered = composer.rememberedValue();
            // Composer.Empty is the value rememberedValue() returns for a slot that has never been written.
            if (selectionInvalid || remembered == Composer.Empty) {
                Set items = (Set) itemsState.getValue();
                // A null item set becomes an empty set, so ItemSelection never gets null.
                remembered = new ItemSelection(items == null ? java.util.Collections.emptySet() : items, new BoundLambda(studioFactory, (byte) 13));
                composer.updateRememberedValue(remembered);
            }
            ItemSelection selection = (ItemSelection) remembered;
            Object owner = composer.consume(AndroidLocals.owner);
            // A null session value also gives false here, since instanceof fails on null.
            boolean linked = ((SessionState) accountState.getValue()) instanceof SessionState.Active;
            // The effect object is recreated when linked, owner or the sync object changes. It is
            // launched with the linked flag as its key.
            boolean effectInvalid = composer.changed(linked) | composer.changedInstance(owner) | ((flags & 14) == 4 || composer.changedInstance(cloudStreamingSync));
            Object rememberedEffect = composer.rememberedValue();
            Object effect;
            // The remembered effect is kept only when nothing invalidated it and the slot was
            // written before. Otherwise a new LinkEffect replaces it in the slot.
            if (!effectInvalid && rememberedEffect != Composer.Empty) {
                effect = rememberedEffect;
            } else {
                effect = new LinkEffect(linked, owner, cloudStreamingSync, null, (byte) 0);
                composer.updateRememberedValue(effect);
            }
            ObsEffect.launchedEffect((Function2) effect, composer, linked);
            Modifier columnModifier = SizeModifiers.padding(SizeModifiers.verticalScroll(SizeModifiers.fillMaxSize, SizeModifiers.rememberScroll(composer)), 16.0f);
            // Children of the column are spaced 16 apart, and the column modifier above pads the
            // content by 16.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new Spacing(16.0f, new SpacedByAlignment((byte) 2)), composer, 6);
            // The hash, locals and materialized modifier are taken before startReusableNode() opens the node. S
            // selects creating a new layout node (createNode) or reusing the current one (useNode). The setters
            // below then apply policy, locals, hash key and modifier to that node.
            int hash = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap locals = composer.currentLocals();
            Modifier materialized = ModifierSupport.materialize(composer, columnModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, columnPolicy);
            ComposeSetter.set(LayoutDefaults.setLocals, composer, locals);
            ComposeSetter.set(LayoutDefaults.setKeyHash, composer, hash);
            ComposeSetter.updateKeyHash(composer);
            ComposeSetter.set(LayoutDefaults.setModifier, composer, materialized);
            // This group is closed by end(false) after the branches, and end(true) then closes the
            // column node.
            composer.startReplaceGroup(-621953365);
            // The title uses headlineSmall from the text style local; only the text and the style
            // are set here.
            TextWidget.text("Cloud Streaming", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyle) composer.consume(TextStyleKey.local)).headlineSmall, composer, 6, 0, 131070);
            // When not linked, the prompt gets whether the session equals SessionState.Idle. Its
            // changed carries only the clock slot (shifted & 112), so showLinkPrompt derives the
            // bits for that flag itself.
            if (!linked) {
                composer.startReplaceGroup(-621882283);
                showLinkPrompt(Intrinsics.areEqual((SessionState) accountState.getValue(), SessionState.Idle.INSTANCE), clock, composer, shifted & 112);
                composer.end(false);
            } else {
                // The linked branch opens and closes an empty replace group, and then the access
                // content below follows in its own groups.
                composer.startReplaceGroup(-621757353);
                composer.end(false);
                // Access ordinal 0 shows a spinner, 1 shows no access, 2 shows the status body,
                // and 3 shows unavailable. Any other ordinal calls WhenErrors.noBranch and
                // returns before a recompose callback is set.
                int ordinal = ((ObsUiState) uiState.getValue()).access.ordinal();
                if (ordinal == 0) {
                    composer.startReplaceGroup(-158601882);
                    ProgressSpinner.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                    composer.end(false);
                } else if (ordinal == 1) {
                    composer.startReplaceGroup(-158599812);
                    Widgets.section("No Cloud Streaming access", null, null, null, StreamingTexts.noAccessBody, composer, 24582, 14);
                    composer.end(false);
                } else if (ordinal == 2) {
                    composer.startReplaceGroup(-158588685);
                    // Ordinal 2 provides the remembered selection through SelectionLocal to a
                    // StatusBody built from the sync object and the collected UI state.
                    ObsEffect.provide(SelectionLocal.local.provides(selection), ComposableLambdas.rememberComposableLambda(2094480044, new StatusBody(cloudStreamingSync, uiState, (byte) 0), composer), composer, 56);
                    composer.end(false);
                } else if (ordinal != 3) {
                    composer.startReplaceGroup(-158603152);
                    composer.end(false);
                    WhenErrors.noBranch();
                    return;
                } else {
                    composer.startReplaceGroup(-158595799);
                    Widgets.section("Status unavailable", null, null, null, StreamingTexts.unavailableBody, composer, 24582, 14);
                    composer.end(false);
                }
            }
            // First the outer replace group opened before the title is closed, then the column
            // node.
            composer.end(false);
            composer.end(true);
            // After a full pass the callback gets EmptyModifier; a skipped pass hands back the
            // modifier it received.
            resultModifier = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // When a scope exists, it keeps a callback that repeats this call with the original flags
        // changed.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CloudStreamingRecompose(cloudStreamingSync, studioFactory, stateSource, clock, resultModifier, changed, (byte) 1);
        }
    }

    /**
     * Shows host, path and user rows and a password row. The password is masked unless a
     * remembered flag is true. An open-link button appears only for a non-empty address, followed
     * by a flow of content built from context and details, and a final text button that takes
     * clock. details uses the 4/2 slot and clock uses 32/16.
     */
    public static final void showConnectionDetails(ConnectionDetails details, Function0 clock, Composer composer, int changed) {
        composer.startRestartGroup(635743407);
        int flags = changed | (composer.changedInstance(details) ? 4 : 2) | (composer.changedInstance(clock) ? 32 : 16);
        // 19 keeps bit 1 and the lower bits 2 and 16. Example: changed = 0 with both arguments
        // unchanged gives flags = 18, so the test is false and the body is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Empty) {
                // The flag starts false on first composition. It is not reset when details
                // changes, because the slot is written only while empty.
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            SnapshotMutableStateImpl revealed = (SnapshotMutableStateImpl) remembered;
            Widgets.infoRow("Host", details.host, null, composer, 6);
            Widgets.infoRow("Path", details.path, null, composer, 6);
            Widgets.infoRow("User", details.user, null, composer, 6);
            AlignmentSpec alignment = LayoutDefaults.centerVertically;
            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
            // The row fills the width and centers its children vertically. As in the main screen,
            // the hash, locals and modifier are read before the node is opened.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Spacing.start, alignment, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap locals = composer.currentLocals();
            Modifier materialized = ModifierSupport.materialize(composer, fillWidth);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, rowPolicy);
            ComposeSetter.set(LayoutDefaults.setLocals, composer, locals);
            ComposeSetter.set(LayoutDefaults.setKeyHash, composer, hash);
            ComposeSetter.updateKeyHash(composer);
            ComposeSetter.set(LayoutDefaults.setModifier, composer, materialized);
            LocalKey styleLocal = TextStyleKey.local;
            TypeStyle labelStyle = ((TextStyle) composer.consume(styleLocal)).bodyMedium;
            long labelColor = ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).secondary;
            TextWidget.text("Password", new WeightModifier(1.0f, true), labelColor, 0L, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131064);
            // Only the boolean chooses between the real password and a fixed run of bullets. The
            // bullet count does not follow the password length.
            String passwordText = ((Boolean) revealed.getValue()).booleanValue() ? details.password : "••••••••";
            TextWidget.text(passwordText, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyle) composer.consume(styleLocal)).bodyMedium, composer, 0, 0, 131070);
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == Composer.Empty) {
                // The handler is built once, from the same state object that revealed holds for
                // the whole composition.
                rememberedToggle = new ChangeRef(revealed, (byte) 10);
                composer.updateRememberedValue(rememberedToggle);
            }
            ButtonWidget.textButton((Function0) rememberedToggle, null, false, null, null, null, ComposableLambdas.rememberComposableLambda(-1158060016, new ToggleLabel(revealed, (byte) 1), composer), composer, 805306374, 510);
            // end(true) closes the row node opened by startReusableNode above.
            composer.end(true);
            // The handler is rebuilt when the context or the details instance changes, so a new
            // details object gets a new handler.
            if (details.address.length() > 0) {
                composer.startReplaceGroup(-1373151323);
                boolean openInvalid = composer.changedInstance(context) | composer.changedInstance(details);
                Object rememberedOpen = composer.rememberedValue();
                if (openInvalid || rememberedOpen == Composer.Empty) {
                    rememberedOpen = new OpenLinkAction(context, details, (byte) 3);
                    composer.updateRememberedValue(rememberedOpen);
                }
                ButtonWidget.outlinedButton((Function0) rememberedOpen, null, false, null, null, null, null, null, StreamingTexts.linkButtonLabel, composer, 805306368, 510);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1373045613);
                composer.end(false);
            }
            TextWidget.text("Copy a ready-made connection address:", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyle) composer.consume(styleLocal)).bodySmall, composer, 6, 0, 131070);
            // The flow layout spaces its items 8 apart. Its content is a remembered lambda over
            // context and details.
            FlowLayout.show(null, new Spacing(8.0f, new SpacedByAlignment((byte) 2)), null, null, 0, 0, ComposableLambdas.rememberComposableLambda(-710788716, new SceneListLambda(context, details, (byte) 5), composer), composer, 1572912, 61);
            // flags >> 3 & 14 moves the clock slot (16/32) into the button's first slot (2/4),
            // where the button takes clock.
            ButtonWidget.textButton(clock, null, false, null, null, null, StreamingTexts.closeButtonLabel, composer, flags >> 3 & 14 | 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback keeps the original changed value, not the computed flags.
            scope.block = new SceneRecompose((byte) 10, changed, details, clock);
        }
    }

    /**
     * Unlike the other screens, this one computes an argument's change bits only when the caller
     * left that slot of changed at zero, so bits supplied by the caller take precedence.
     */
    public static final void showLinkPrompt(boolean loading, Function0 clock, Composer composer, int changed) {
        composer.startRestartGroup(1178449003);
        int flags;
        // Example: changed = 16 (clock already marked unchanged) gives flags of 18 or 20 from
        // composer.changed(loading). Since 16 & 48 is not zero, the clock check is skipped.
        if ((changed & 6) == 0) {
            flags = (composer.changed(loading) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedInstance(clock) ? 32 : 16;
        }
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // The section's only content is a remembered lambda over loading and clock.
            Widgets.section("Link your account first", null, null, null, ComposableLambdas.rememberComposableLambda(-1790164795, new LinkPromptBody(loading, clock), composer), composer, 24582, 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LinkPromptRecompose(loading, clock, changed);
        }
    }

    /**
     * pendingCommand starts as null and is shared by the section body and all the dialog lambdas.
     * The dialog is composed only while it holds a StudioAction.
     */
    public static final void showQuickControls(ObsUiState obsUiState, CloudStreamingSync cloudStreamingSync, Composer composer, int changed) {
        composer.startRestartGroup(-1646265675);
        int flags = changed | (composer.changedInstance(obsUiState) ? 4 : 2) | (composer.changedInstance(cloudStreamingSync) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Empty) {
                remembered = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            SnapshotMutableStateImpl pendingCommand = (SnapshotMutableStateImpl) remembered;
            StudioSummary controls = obsUiState.summary;
            ComposableLambda body = ComposableLambdas.rememberComposableLambda(13231247, new QuickControlsBody(controls, obsUiState, cloudStreamingSync, pendingCommand, (byte) 3), composer);
            Widgets.section("Quick controls", null, SectionId.QuickControls, null, body, composer, 24966, 10);
            StudioAction streamCommand = (StudioAction) pendingCommand.getValue();
            // While no command is pending, only an empty replace group is composed.
            if (streamCommand == null) {
                composer.startReplaceGroup(332211483);
                composer.end(false);
            } else {
                composer.startReplaceGroup(332211484);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == Composer.Empty) {
                    // The dismiss handler is built once from pendingCommand and reused for every
                    // later dialog.
                    rememberedDismiss = new ChangeRef(pendingCommand, (byte) 9);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // The same pending command feeds both CommandText lambdas (kinds 0 and 1) and the
                // confirm lambda, which also gets the sync object.
                AlertDialogWidget.show((Function0) rememberedDismiss, ComposableLambdas.rememberComposableLambda(-967900241, new DialogConfirm(streamCommand, cloudStreamingSync, pendingCommand, (byte) 10), composer), null, ComposableLambdas.rememberComposableLambda(1541663793, new SaveLambda(pendingCommand, (byte) 4), composer), ComposableLambdas.rememberComposableLambda(-243739469, new CommandText(streamCommand, (byte) 0), composer), ComposableLambdas.rememberComposableLambda(1011042548, new CommandText(streamCommand, (byte) 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(obsUiState, cloudStreamingSync, changed, (byte) 9);
        }
    }

    public static final void showIngestConnection(ObsUiState obsUiState, CloudStreamingSync cloudStreamingSync, Composer composer, int changed) {
        composer.startRestartGroup(-865253288);
        int flags = (composer.changedInstance(obsUiState) ? 4 : 2) | changed | (composer.changedInstance(cloudStreamingSync) ? 32 : 16);
        // details of the connection are left to the remembered ContentLambda, which gets the state
        // and the sync object.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ComposableLambda body = ComposableLambdas.rememberComposableLambda(58941374, new ContentLambda(obsUiState, cloudStreamingSync), composer);
            Widgets.section("Ingest connection", null, SectionId.IngestConnection, null, body, composer, 24966, 10);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(obsUiState, cloudStreamingSync, changed, (byte) 11);
        }
    }

    public static final void showStatusContent(ObsUiState obsUiState, CloudStreamingSync cloudStreamingSync, Composer composer, int changed) {
        composer.startRestartGroup(1936005334);
        int flags = (composer.changedInstance(obsUiState) ? 4 : 2) | changed | (composer.changedInstance(cloudStreamingSync) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ObsSettings obsSettings = obsUiState.session;
            // Without a session nothing is drawn. The restart group is closed here and the
            // function returns, so the endRestartGroup at the bottom is not reached. This early
            // callback is tagged 7, the normal one 8.
            if (obsSettings == null) {
                RecomposeScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.block = new ContentLambda(obsUiState, cloudStreamingSync, changed, (byte) 7);
                    return;
                }
                return;
            }
            // A stale state adds a notice in the error color above the rest of the content.
            if (obsUiState.stale) {
                composer.startReplaceGroup(-1580771738);
                TextWidget.text("Showing the last status read. Castpoint could not be reached just now.", null, ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1580642964);
                composer.end(false);
            }
            ActionError lastError = obsUiState.actionError;
            // An action error adds a section whose content is built from the error and the sync
            // object.
            if (lastError == null) {
                composer.startReplaceGroup(-1580615871);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1580615870);
                Widgets.section("That didn't work", null, null, null, ComposableLambdas.rememberComposableLambda(505233675, new SceneRecompose(lastError, cloudStreamingSync, (byte) 9), composer), composer, 24582, 14);
                composer.end(false);
            }
            // The card gets changed = 0, so it works out its own bits for obsSettings.
            showStatusCard(obsSettings, composer, 0);
            // childFlags keeps this call's two slots (masks 14 and 112) and sets bits 8 and 64,
            // the third bit of each slot. Example: flags = 18 gives 2 | 72 | 16 = 90. All four
            // calls below get the same value.
            int childFlags = flags & 14 | 72 | flags & 112;
            showQuickControls(obsUiState, cloudStreamingSync, composer, childFlags);
            showIngestConnection(obsUiState, cloudStreamingSync, composer, childFlags);
            StreamUtils.dashboardSections(obsUiState, cloudStreamingSync, composer, childFlags);
            ObsScreens.ObsContent(obsUiState, cloudStreamingSync, composer, childFlags);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(obsUiState, cloudStreamingSync, changed, (byte) 8);
        }
    }

    public static final void showStatusCard(ObsSettings obsSettings, Composer composer, int changed) {
        composer.startRestartGroup(152665934);
        int flags = (composer.changedInstance(obsSettings) ? 4 : 2) | changed;
        // With only one argument the mask is 3, so the body is skipped only when bit 1 is clear
        // and obsSettings reads unchanged (2).
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ComposableLambda header = ComposableLambdas.rememberComposableLambda(-1532036697, new ServerStatusContent(obsSettings, (byte) 0), composer);
            ComposableLambda body = ComposableLambdas.rememberComposableLambda(1479019432, new ServerStatusContent(obsSettings, (byte) 1), composer);
            // The header and body are the same ServerStatusContent type with kinds 0 and 1, both
            // over obsSettings.
            Widgets.section("Status", null, SectionId.Status, header, body, composer, 28038, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ServerStatusContent(obsSettings, changed);
        }
    }

    /**
     * pending is compared by ordinal, with -1 for null. command gets no change bits
     * of its own, so its slot comes only from changed.
     */
    public static final void showStreamingStatus(StudioAction command, ActionSlot slot, StudioAction pending, boolean primary, Function0 clock, Composer composer, int changed, int defaults) {
        // slot must not be null, because its reason is read before the restart group opens.
        BlockReason reason = slot.reason;
        composer.startRestartGroup(81653346);
        // Example: going from null (-1) to the first action (ordinal 0) counts as a change, while
        // two actions with equal ordinals do not.
        int flags = (composer.changedInstance(slot) ? 32 : 16) | changed | (composer.changed(pending == null ? -1 : pending.ordinal()) ? 256 : 128);
        // bit 8 of defaults marks "primary" as left at its default
        int primaryDefault = defaults & 8;
        if (primaryDefault != 0) {
            // 3072 sets both bits of the primary slot, so a defaulted primary never reaches
            // composer.changed.
            flags |= 3072;
        } else if ((changed & 3072) == 0) {
            flags |= composer.changed(primary) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            flags |= composer.changedInstance(clock) ? 16384 : 8192;
        }
        // 9363 covers bit 1 and the lower bits of the command, slot, pending, primary and clock
        // slots. Since no step here sets bit 2, changed = 0 always makes this test true.
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            if (primaryDefault != 0) {
                // The fallback to false happens only on an executed pass.
                primary = false;
            }
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new Spacing(2.0f, new SpacedByAlignment((byte) 2)), composer, 6);
            int hash = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap locals = composer.currentLocals();
            Modifier materialized = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(LayoutDefaults.setMeasurePolicy, composer, columnPolicy);
            ComposeSetter.set(LayoutDefaults.setLocals, composer, locals);
            ComposeSetter.set(LayoutDefaults.setKeyHash, composer, hash);
            ComposeSetter.updateKeyHash(composer);
            ComposeSetter.set(LayoutDefaults.setModifier, composer, materialized);
            // Example: a pending action with no block reason still disables the button.
            boolean enabled = reason == null && pending == null;
            // One label lambda, over pending and command, serves both button styles.
            ComposableLambda label = ComposableLambdas.rememberComposableLambda(900984985, new SceneRecompose(pending, command, (byte) 11), composer);
            if (primary) {
                composer.startReplaceGroup(-785315068);
                // flags >> 12 & 14 moves the clock slot (8192/16384) to 2/4, the first slot, where
                // the button takes clock.
                ButtonWidget.filledButton(clock, SizeModifiers.fillMaxWidth, enabled, null, null, null, null, ComposableLambdas.rememberComposableLambda(-1116088859, new ButtonBody(label, (byte) 0), composer), composer, flags >> 12 & 14 | 805306416, 504);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-785184372);
                ButtonWidget.outlinedButton(clock, SizeModifiers.fillMaxWidth, enabled, null, null, null, null, null, ComposableLambdas.rememberComposableLambda(-2080817428, new ButtonBody(label, (byte) 1), composer), composer, flags >> 12 & 14 | 805306416, 504);
                composer.end(false);
            }
            // Reason ordinals 0 to 9 each map to a fixed message drawn in bodySmall and the
            // secondary color. Any other ordinal calls WhenErrors.noBranch and returns before a
            // recompose callback is set.
            if (reason == null) {
                composer.startReplaceGroup(-785055816);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-785055815);
                String message;
                switch (reason.ordinal()) {
                    case 0:
                        message = "Waiting for the first status.";
                        break;
                    case 1:
                        message = "Your plan doesn't include Cloud Studio.";
                        break;
                    case 2:
                        message = "Your plan doesn't include Ingest.";
                        break;
                    case 3:
                        message = "This service runs without a cloud server.";
                        break;
                    case 4:
                        message = "The server is already running.";
                        break;
                    case 5:
                        message = "There is no server to shut down.";
                        break;
                    case 6:
                        message = "The server is starting or stopping.";
                        break;
                    case 7:
                        message = "Start the server first.";
                        break;
                    case 8:
                        message = "The stream is already running.";
                        break;
                    case 9:
                        message = "The stream isn't running.";
                        break;
                    default:
                        WhenErrors.noBranch();
                        return;
                }
                TypeStyle messageStyle = ((TextStyle) composer.consume(TextStyleKey.local)).bodySmall;
                TextWidget.text(message, null, ((ObsColorScheme) composer.consume(ColorSchemeKey.local)).secondary, 0L, null, 0L, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            // end(true) closes the column node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback keeps the original changed and defaults, together with primary after defaulting.
            scope.block = new StreamingStatusRecompose(command, slot, pending, primary, clock, changed, defaults);
        }
    }

    static {
        // The zone is read once here, when the class loads, so a later change of the default zone
        // does not reach formatTime.
        DateTimeFormatter dateTimeFormatterWithZone = DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault());
        dateTimeFormatterWithZone.getClass();
        timeFormatter = dateTimeFormatterWithZone;
    }

    /**
     * DateTimeFormatter is immutable, so this one instance serves every formatTime call.
     */
    public static final DateTimeFormatter timeFormatter;

}
