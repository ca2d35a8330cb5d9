/*
 * Builds the OBS part of the control screen as composable functions that all run against one
 * Composer. ObsContent is the entry point. It collects the studio state and overlay status flows
 * from CloudStreamingSync, shows a notice card when needed, then calls ObsConfigSection,
 * ObsRemoteSection and ObsOverlaysSection in that order. ObsOverlaysSection opens ObsOverlayForm
 * and a scene-detail dialog when their state is set. Each function opens a restart group, builds a
 * $dirty mask recording which arguments changed, skips its body when nothing did, and on exit
 * stores a block that reruns it with the same arguments. User actions go back to
 * CloudStreamingSync through bound method references such as dismissObsNotice, saveOverlay and
 * cancelOverlayForm.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compose content for the OBS control screen: configuration, remote, overlays, scene list,
 * scene details and the preview image.
 */
public abstract class ObsScreens {

    /**
     * Both color constants are converted once, when the class is initialized, and then shared by
     * every caller.
     */
    public static final long accentColor = ColorValues.color(0xFF4A4A4AL);
    public static final long surfaceColor = ColorValues.color(0xFF3A3A3AL);

    /** Top-level OBS content; renders nothing but the restart scope until the feature is enabled. */
    public static final void ObsContent(ObsUiState uiState, CloudStreamingSync sync, Composer $composer, int $changed) {
        // Calling getClass on each argument throws NullPointerException at once for a null uiState
        // or sync, before any group is opened on the composer.
        uiState.getClass();
        sync.getClass();
        // The restart group opened here is closed by endRestartGroup on both return paths below,
        // the early one for a disabled studio and the normal one at the end.
        $composer.startRestartGroup(-1463181159);
        // Each argument gets a 3-bit slot in $dirty. uiState uses mask 14 and is 4 when
        // $composer.changedInstance reports true, else 2. sync uses mask 112 and is 32 or 16. Bit 0 and other
        // bits come from $changed.
        int $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | $changed | ($composer.changedInstance(sync) ? 32 : 16);
        RecomposeScope endRestartGroup;
        ContentLambda block;
        // The second argument is false only when uiState reads 2, sync reads 16 and bit 0 is
        // clear, meaning both arguments are unchanged. For example, a new uiState with the same
        // sync gives 4 | 16 = 20, and 20 & 19 = 16 differs from 18, so the body runs.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // While uiState.settings.studioEnabled is false, nothing is drawn. The restart block gets tag 12 and the
            // method returns here, so the closing restart at the end is never reached on this
            // path.
            if (!uiState.settings.studioEnabled) {
                endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    // The rerun block receives the caller's original $changed rather than $dirty,
                    // so the next run compares both arguments again from scratch.
                    block = new ContentLambda(uiState, sync, $changed, (byte) 12);
                    endRestartGroup.block = block;
                    return;
                }
                return;
            }
            // collectAsState turns each flow into a state object. Reading its value during this
            // run ties the run to later emissions of that flow.
            SnapshotMutableStateImpl connectionState = StateFactory.collectAsState(sync.studioState, $composer, 0);
            SnapshotMutableStateImpl settingsState = StateFactory.collectAsState(sync.overlayStatus, $composer, 0);
            // The casts rely on studioState holding StudioUiState values and overlayStatus holding
            // InitialStatus values.
            StreamError localObsNotice = ((StudioUiState) connectionState.getValue()).error;
            // Notices flagged for inline display are shown in the scene list instead of a card.
            if (localObsNotice == null || localObsNotice.inline) {
                localObsNotice = null;
            }
            // Each branch opens its own replace group with a distinct key, so the remembered
            // dismiss reference belongs only to the notice branch. The single end call closes
            // whichever group was opened.
            if (localObsNotice == null) {
                $composer.startReplaceGroup(-6535278);
            } else {
                $composer.startReplaceGroup(-6535277);
                // The dismiss reference is rebuilt when sync's bits are 32 or $composer.changedInstance(sync)
                // reports true. Otherwise the stored one is reused unless the slot still holds
                // Composer.Empty.
                int changed1 = ($dirty & 112) != 32 && !$composer.changedInstance(sync) ? 0 : 1;
                Object remembered = $composer.rememberedValue();
                if (changed1 != 0 || remembered == Composer.Empty) {
                    // The reference is bound to sync's dismissObsNotice method, so the notice
                    // card's dismiss action calls back into the same CloudStreamingSync that
                    // produced the notice.
                    DismissRef callable = new DismissRef(0, sync, CloudStreamingSync.class, "dismissObsNotice", "dismissObsNotice()V", 0, (byte) 23);
                    $composer.updateRememberedValue(callable);
                    remembered = callable;
                }
                // ObsResultNotice receives $changed 0, so it compares both of its arguments itself
                // instead of trusting bits from here.
                ObsResultNotice(localObsNotice, (Function0) remembered, $composer, 0);
            }
            $composer.end(false);
            // ObsConfigSection takes uiState then sync in the same positions, so both slots pass
            // through unshifted. The constant 72 sets bits 8 and 64, the high bit of each of those
            // two slots.
            int uiStateBits = $dirty & 14;
            ObsConfigSection(uiState, sync, $composer, uiStateBits | 72 | $dirty & 112);
            // In ObsRemoteSection, sync is the third argument, so its slot is shifted left by 3
            // from mask 112 to mask 896. For example, sync bits 32 become 256, and 16 becomes 128.
            int syncBits = $dirty << 3 & 896;
            // The constant 584 sets bits 512, 64 and 8, the high bit of all three slots.
            // connectionState is read again on the next lines, and each read returns the current
            // value.
            ObsRemoteSection(uiState, (StudioUiState) connectionState.getValue(), sync, $composer, uiStateBits | 584 | syncBits);
            StudioUiState obsState = (StudioUiState) connectionState.getValue();
            InitialStatus initialStatus = (InitialStatus) settingsState.getValue();
            ObsSettings obsSettings = uiState.session;
            // configured is true only when uiState.session is non-null and its directIngest flag
            // is set. A null session gives false.
            ObsOverlaysSection(obsState, initialStatus, sync, obsSettings != null && obsSettings.directIngest, $composer, 584 | syncBits);
        } else {
            // When no argument changed, the content emitted for this group last time is kept
            // unchanged.
            $composer.skipToGroupEnd();
        }
        endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // On the normal path, the rerun block uses a different tag from the early return for a
        // disabled studio, but it carries the same three arguments.
        block = new ContentLambda(uiState, sync, $changed, (byte) 13);
        endRestartGroup.block = block;
    }

    /** The OBS configuration card, chosen by the current connection state. */
    public static final void ObsConfigSection(ObsUiState uiState, CloudStreamingSync sync, Composer $composer, int $changed) {
        $composer.startRestartGroup(-886902500);
        int $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | $changed | ($composer.changedInstance(sync) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // obsConfig is a LoadProgress value, and the chain below handles four known kinds. Any
            // other kind reaches the final branch.
            LoadProgress connection = uiState.data.obsConfig;
            int $dirty2 = $dirty;
            if (Intrinsics.areEqual(connection, LoadIdle.instance)) {
                $composer.startReplaceGroup(-1909772642);
                // While loading has not started, the section shows ObsCard.configLoadingContent.
                Widgets.section("OBS configuration", null, SectionId.ObsConfiguration, null, ObsCard.configLoadingContent, $composer, 24966, 10);
                $composer.end(false);
            } else if (Intrinsics.areEqual(connection, LoadPending.instance)) {
                // A pending load emits only an empty group, so the section draws nothing while a
                // request is running.
                $composer.startReplaceGroup(-1909768448);
                $composer.end(false);
            } else if (connection instanceof LoadFailed) {
                $composer.startReplaceGroup(-1909767026);
                // The failure content captures the LoadFailed value and sync.
                // rememberComposableLambda keeps one lambda instance across runs under this key
                // and updates what it captures.
                Widgets.section("OBS configuration", null, SectionId.ObsConfiguration, null, ComposableLambdas.rememberComposableLambda(793548342, new LoadErrorContent(connection, sync, (byte) 3), $composer), $composer, 24966, 10);
                $composer.end(false);
            } else if (connection instanceof LoadReady) {
                $composer.startReplaceGroup(-1909759395);
                LoadReady readyObsConnection = (LoadReady) connection;
                // The ready data is cast to ObsConfig, and the busy flag is passed as the
                // connected argument. uiState's and sync's slots pass through unchanged, with 72
                // marking the high bit of both.
                ObsConfigDialog(uiState, sync, (ObsConfig) readyObsConnection.data, readyObsConnection.busy, $composer, $dirty2 & 14 | 72 | $dirty2 & 112);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1909774672);
                $composer.end(false);
                // For an unrecognized LoadProgress kind, the replace group is closed first and
                // then WhenErrors.noBranch is called.
                WhenErrors.noBranch();
                return;
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun block reuses the caller's $changed, so uiState and sync are compared again on
        // the next run.
        ContentLambda block = new ContentLambda(uiState, sync, $changed, (byte) 14);
        endRestartGroup.block = block;
    }

    /** The configuration card for a ready connection, with an optional help dialog. */
    public static final void ObsConfigDialog(ObsUiState uiState, CloudStreamingSync sync, ObsConfig obsConfig, boolean connected, Composer $composer, int $changed) {
        $composer.startRestartGroup(797890423);
        // There are four slots: uiState 4/2, sync 32/16, obsConfig 256/128 and connected
        // 2048/1024. The mask 1171 = 1024 + 128 + 16 + 2 + 1 equals 1170 only when all four slots
        // read unchanged and bit 0 is clear, and only then can the body be skipped.
        int $dirty = $changed | ($composer.changedInstance(uiState) ? 4 : 2) | ($composer.changedInstance(sync) ? 32 : 16) | ($composer.changedInstance(obsConfig) ? 256 : 128) | ($composer.changed(connected) ? 2048 : 1024);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // needsHelp starts false and is created only while the slot still holds Composer.Empty,
            // so it keeps its value across later calls.
            Object remembered = $composer.rememberedValue();
            if (remembered == Composer.Empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(remembered);
            }
            SnapshotMutableStateImpl needsHelp = (SnapshotMutableStateImpl) remembered;
            // localRuntime is true only when uiState.data.pendingAction is non-null.
            boolean localRuntime = true;
            if (uiState.data.pendingAction == null) {
                localRuntime = false;
            }
            // The card body receives needsHelp together with the config data and both flags.
            // Whenever needsHelp becomes true, the dialog below is drawn.
            ComposableLambda block = ComposableLambdas.rememberComposableLambda(-1696434083, new ConfigLambdaHost(connected, obsConfig, localRuntime, needsHelp, uiState), $composer);
            Widgets.section("OBS configuration", null, SectionId.ObsConfiguration, null, block, $composer, 24966, 10);
            // The dialog's dismiss handler is a ChangeRef over needsHelp. It is created once,
            // because the needsHelp state object itself never changes identity.
            if (((Boolean) needsHelp.getValue()).booleanValue()) {
                $composer.startReplaceGroup(1605588146);
                Object remembered2 = $composer.rememberedValue();
                if (remembered2 == Composer.Empty) {
                    remembered2 = new ChangeRef(needsHelp, (byte) 27);
                    $composer.updateRememberedValue(remembered2);
                }
                Function0 onDismiss = (Function0) remembered2;
                // block2 captures sync and needsHelp, while block3 captures only needsHelp. The
                // dialog title and text come from ObsCard.resetDialogTitle and
                // ObsCard.resetDialogText.
                ComposableLambda block2 = ComposableLambdas.rememberComposableLambda(1131193290, new ChangeLambda(sync, needsHelp, (byte) 1), $composer);
                ComposableLambda block3 = ComposableLambdas.rememberComposableLambda(-593415032, new SaveLambda(needsHelp, (byte) 6), $composer);
                AlertDialogWidget.show(onDismiss, block2, null, block3, ObsCard.resetDialogTitle, ObsCard.resetDialogText, null, 0L, 0L, 0L, 0L, null, $composer, 1772598);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1606073451);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun block carries all four arguments plus the caller's $changed.
        ConfigRecompose block4 = new ConfigRecompose(uiState, sync, obsConfig, connected, $changed, (byte) 1);
        endRestartGroup.block = block4;
    }

    /**
     * Draws a notice as a section card whose title comes from notice.failed and whose body lambda
     * receives the notice and the dismiss callback. notice is read without a null check, and
     * ObsContent calls this only with a non-null notice.
     */
    public static final void ObsResultNotice(StreamError notice, Function0 onDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(1007026739);
        // notice is compared with changed, an equality check, while onDismiss is compared with
        // changedInstance, an identity check.
        int $dirty = ($composer.changed(notice) ? 4 : 2) | $changed | ($composer.changedInstance(onDismiss) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            boolean failed = notice.failed;
            // notice.failed selects the failure title. The same flag picks the error color for inline
            // notices in ObsSceneList.
            String title = failed ? "That didn't work" : "Done";
            Widgets.section(title, null, null, null, ComposableLambdas.rememberComposableLambda(-734501863, new NoticeLambda(notice, onDismiss), $composer), $composer, 24576, 14);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // This rerun block is a second NoticeLambda form that also carries $changed, separate from
        // the body lambda above.
        endRestartGroup.block = new NoticeLambda(notice, onDismiss, $changed);
    }

    /**
     * Draws the remote card: the header lambda receives the connection, and the body lambda
     * receives sync, the connection and two flags derived from uiState.session.
     */
    public static final void ObsRemoteSection(ObsUiState uiState, StudioUiState connection, CloudStreamingSync sync, Composer $composer, int $changed) {
        $composer.startRestartGroup(-419206695);
        int $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | $changed | ($composer.changedInstance(connection) ? 32 : 16);
        // sync's slot is computed here only if the caller left bits 384 empty. ObsContent always
        // passes sync's bits as 128 or 256, so from there this check is skipped and the caller's
        // result is used.
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(sync) ? 256 : 128;
        }
        // 147 = 128 + 16 + 2 + 1. The comparison with 146 holds only when uiState, connection and
        // sync all read unchanged and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            ObsSettings settings = uiState.session;
            // A null session yields null, which never equals ObsStatus.On, so obsOn is false. It
            // is true only when the session's status is exactly On.
            boolean obsOn = (settings != null ? settings.status : null) == ObsStatus.On;
            boolean localOverlays = settings != null && settings.directIngest;
            ComposableLambda block = ComposableLambdas.rememberComposableLambda(1293265202, new RemoteLambda(connection, (byte) 24), $composer);
            ComposableLambda block2 = ComposableLambdas.rememberComposableLambda(1328089139, new RemoteActionLambda(sync, connection, localOverlays, obsOn), $composer);
            Widgets.section("OBS Remote", null, SectionId.ObsRemote, block, block2, $composer, 28038, 2);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun block carries uiState, connection, sync and the caller's $changed.
        endRestartGroup.block = new RemoteRecompose(uiState, connection, sync, $changed);
    }

    /** Dialog editing one overlay; dismissing is ignored while a save is in progress. */
    public static final void ObsOverlayForm(OverlayEditorState state, List overlays, Function1 onChange, Function0 onSave, Function0 onCancel, Composer $composer, int $changed) {
        $composer.startRestartGroup(1430766121);
        // There are five slots: state 4/2, overlays 32/16 by equality, onChange 256/128, onSave
        // 2048/1024 and onCancel 16384/8192. The mask 9363 = 8192 + 1024 + 128 + 16 + 2 + 1 is
        // compared with 9362 to detect that all five are unchanged.
        int $dirty = $changed | ($composer.changedInstance(state) ? 4 : 2) | ($composer.changed(overlays) ? 32 : 16) | ($composer.changedInstance(onChange) ? 256 : 128) | ($composer.changedInstance(onSave) ? 2048 : 1024) | ($composer.changedInstance(onCancel) ? 16384 : 8192);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            OverlayAction values = state.values;
            BrowserSource scene = state.source;
            boolean saving = state.saving;
            // A new KeyboardOptions is built on every run in which the body executes, and it is
            // handed to the body content.
            KeyboardOptions fieldOptions = new KeyboardOptions(123);
            // The dismiss reference captures saving. It is rebuilt when onCancel's bits are 16384
            // or when $composer.changed reports saving, so the dismiss handler always sees the current
            // flag.
            boolean changed2 = ($dirty & 57344) == 16384 | $composer.changed(saving);
            Object remembered = $composer.rememberedValue();
            if (changed2 || remembered == Composer.Empty) {
                remembered = new OverlayDismissRef((byte) 1, onCancel, saving);
                $composer.updateRememberedValue(remembered);
            }
            // The four lambdas fill the second, fourth, fifth and sixth arguments of
            // AlertDialogWidget.show. onSave is reachable only through the first and onCancel only
            // through the second, and each of them captures saving.
            ComposableLambda title = ComposableLambdas.rememberComposableLambda(1276498545, new OverlayLambda(onSave, saving, scene), $composer);
            ComposableLambda editor = ComposableLambdas.rememberComposableLambda(1703053043, new OverlayCancel(onCancel, saving), $composer);
            ComposableLambda actionsContent = ComposableLambdas.rememberComposableLambda(2129607541, new ActionLambda(scene, (byte) 0), $composer);
            // The body receives the values, saving, onChange, the editor state, the overlay list,
            // the source and the keyboard options, so edits flow out through onChange.
            ComposableLambda body = ComposableLambdas.rememberComposableLambda(195401142, new SceneContent(values, saving, onChange, state, overlays, scene, fieldOptions), $composer);
            AlertDialogWidget.show((Function0) remembered, title, null, editor, actionsContent, body, null, 0L, 0L, 0L, 0L, null, $composer, 1772592);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun block carries all five arguments and the caller's $changed.
        OverlayFormRecompose block = new OverlayFormRecompose(state, overlays, onChange, onSave, onCancel, $changed, (byte) 2);
        endRestartGroup.block = block;
    }

    /** Decodes the preview bytes into a bitmap and draws it; shows a loading text until one is available. */
    public static final void ObsPreview(OverlaysPreview imagePreview, String message, Composer $composer, int $changed) {
        $composer.startRestartGroup(-497271440);
        int $dirty = $changed | ($composer.changedInstance(imagePreview) ? 4 : 2) | ($composer.changed(message) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // The bytes are decoded only when imagePreview's bits are 4 or $composer.changed reports it.
            // Otherwise the remembered bitmap is reused, which avoids decoding again on every
            // call.
            int changed2 = ($dirty & 14) != 4 && !$composer.changed(imagePreview) ? 0 : 1;
            Object remembered = $composer.rememberedValue();
            if (changed2 != 0 || remembered == Composer.Empty) {
                // decoded stays null for a null imagePreview, and also when decodeByteArray
                // returns null for bytes it cannot decode. That null is still remembered, so the
                // same bytes are not decoded again.
                DecodedBitmap decoded = null;
                if (imagePreview != null) {
                    byte[] png = imagePreview.png;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                    if (bitmap != null) {
                        decoded = new DecodedBitmap(bitmap);
                    }
                }
                remembered = decoded;
                $composer.updateRememberedValue(remembered);
            }
            DecodedBitmap painter = (DecodedBitmap) remembered;
            // When message is non-null, it is drawn in the scheme's error color above the image or
            // the loading text.
            if (message == null) {
                $composer.startReplaceGroup(-871069928);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-871069927);
                TextWidget.text(message, null, ((ObsColorScheme) $composer.consume(ColorSchemeKey.local)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                $composer.end(false);
            }
            // With no bitmap, the loading text appears only when there is also no message. Two end
            // calls close the inner and outer replace groups, and the method then returns with its
            // own rerun block, so the image code below is not reached.
            if (painter == null) {
                $composer.startReplaceGroup(-870986351);
                if (message == null) {
                    $composer.startReplaceGroup(-1136474144);
                    TextWidget.text("Loading the preview…", null, ((ObsColorScheme) $composer.consume(ColorSchemeKey.local)).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262138);
                } else {
                    $composer.startReplaceGroup(-870883214);
                }
                $composer.end(false);
                $composer.end(false);
                RecomposeScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    PreviewRecompose block = new PreviewRecompose(imagePreview, message, $changed, (byte) 0);
                    endRestartGroup.block = block;
                    return;
                }
                return;
            }
            $composer.startReplaceGroup(-870862382);
            $composer.end(false);
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            Bitmap bitmap = painter.bitmap;
            // The aspect ratio is width divided by height as a float. For example, 1280×720 gives
            // 1.777…, so the image fills the width and its height follows from the ratio.
            Modifier aspectRatio = SizeModifiers.aspectRatio(fillWidth, (float) bitmap.getWidth() / bitmap.getHeight());
            Object remembered3 = $composer.rememberedValue();
            if (remembered3 == Composer.Empty) {
                // The modifier callback lambda is created once and reused on every later run.
                remembered3 = new ModifierLambda((byte) 17);
                $composer.updateRememberedValue(remembered3);
            }
            Modifier modifier = StreamUtils.withCallback(aspectRatio, (Function1) remembered3);
            AlignmentSpec obsAlignment = LayoutDefaults.center;
            // A new painter instance appears only when a new bitmap was decoded, so the draw
            // object is rebuilt only then.
            boolean changed3 = $composer.changed(painter);
            Object remembered4 = $composer.rememberedValue();
            if (changed3 || remembered4 == Composer.Empty) {
                int width = bitmap.getWidth();
                // Width in the high 32 bits, height in the low 32 bits.
                long size = bitmap.getHeight() & 0xffffffffL | (long) width << 32;
                // The draw object receives the packed size; for example, 1280 by 720 becomes
                // (1280L << 32) | 720. filterQuality is set before the object is stored.
                ImagePainterDraw imagePainterDraw = new ImagePainterDraw(painter, size);
                remembered4 = imagePainterDraw;
                imagePainterDraw.filterQuality = true;
                $composer.updateRememberedValue(remembered4);
            }
            // ImageScaling.FIT scales the image to fit inside the modifier's bounds, centered by
            // LayoutDefaults.center.
            ImageComposable.show((ImagePainterDraw) remembered4, modifier, obsAlignment, ImageScaling.FIT, $composer, 56);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup2 = $composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            PreviewRecompose block2 = new PreviewRecompose(imagePreview, message, $changed, (byte) 1);
            endRestartGroup2.block = block2;
        }
    }

    /** Column of a scene item's properties followed by its action buttons. */
    public static final void ObsSceneDetails(BrowserSource source, StudioUiState state, Function0 onHide, Function1 onVisibility, Function1 onLock, Function0 onRemove, Function0 onClose, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1183772547);
        // There are seven slots, one per argument. The mask 599187 holds bit 0 plus the low bit of
        // each slot's pair, and equals 599186 only when every argument reads unchanged and bit 0
        // is clear.
        int $dirty = $changed | ($composer.changedInstance(source) ? 4 : 2) | ($composer.changedInstance(state) ? 32 : 16) | ($composer.changedInstance(onHide) ? 256 : 128) | ($composer.changedInstance(onVisibility) ? 2048 : 1024) | ($composer.changedInstance(onLock) ? 16384 : 8192) | ($composer.changedInstance(onRemove) ? 131072 : 65536) | ($composer.changedInstance(onClose) ? 1048576 : 524288);
        if ($composer.shouldExecute($dirty & 1, (599187 & $dirty) != 599186)) {
            // The column's measure policy spaces its children 4.0 apart.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new Spacing(4.0F, new SpacedByAlignment((byte) 2)), $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            PersistentHashMap localsMap = $composer.currentLocals();
            Modifier columnModifier = ModifierSupport.materialize($composer, EmptyModifier.INSTANCE);
            UiNodes.companion.getClass();
            // The column's layout node is emitted by hand: createNode on the first insertion,
            // useNode when reusing an existing node. The measure policy, locals, key hash and
            // modifier are then set on it. The node stays open until end(true), so every row below
            // becomes its child.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(LayoutNode.factory);
            } else {
                $composer.useNode();
            }
            ComposeSetter.set(LayoutDefaults.setMeasurePolicy, $composer, columnPolicy);
            ComposeSetter.set(LayoutDefaults.setLocals, $composer, localsMap);
            ComposeSetter.set(LayoutDefaults.setKeyHash, $composer, Integer.valueOf(compositeKeyHash));
            ComposeSetter.updateKeyHash($composer);
            ComposeSetter.set(LayoutDefaults.setModifier, $composer, columnModifier);
            String name = source.name;
            String address = source.url;
            // The name gains " (hidden)" when source.enabled is false, and it is drawn in the
            // titleSmall style.
            TextWidget.text(name + (source.enabled ? "" : " (hidden)"), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((TextStyle) $composer.consume(TextStyleKey.local)).titleSmall, $composer, 0, 0, 131070);
            Widgets.infoRow("Scene", source.sceneName, null, $composer, 6);
            // The Address row appears only for a non-empty url, and each branch keeps its own
            // replace group.
            if (address.length() > 0) {
                $composer.startReplaceGroup(-1339717977);
                Widgets.infoRow("Address", address, null, $composer, 6);
            } else {
                $composer.startReplaceGroup(1418446427);
            }
            $composer.end(false);
            // A missing width or height shows "?". For example, width 1920 with a null height
            // reads "1920×?".
            Object width = source.width;
            Object widthText = width == null ? "?" : width;
            Integer height = source.height;
            Object heightText = height != null ? height : "?";
            Widgets.infoRow("Size", widthText + "×" + heightText, null, $composer, 6);
            ObsTransform transform = source.transform;
            CanvasSize canvas = state.studioInfo;
            GeometryConfig geometry = SceneGeometry.INSTANCE;
            transform.getClass();
            int code = transform.alignment;
            CanvasAlignment.lookup.getClass();
            // Three cases. An unknown alignment code shows the raw x and y plus the code. A known
            // alignment where alignment.needsCanvasSize() holds but the canvas size is null shows the raw values
            // with a note. In every other case, SceneGeometry.offsetFromCorner converts the position.
            CanvasAlignment alignment = AlignmentLookup.byAlignment(code);
            // Positions are rounded to whole numbers with roundToInt, so 12.6 shows as 13.
            int x = kotlin.math.MathKt.roundToInt(transform.positionX);
            int y = kotlin.math.MathKt.roundToInt(transform.positionY);
            String positionText;
            if (alignment == null) {
                positionText = x + ", " + y + " (alignment " + code + ')';
            } else {
                String alignmentName = alignment.label;
                if (canvas == null && alignment.needsCanvasSize()) {
                    positionText = alignmentName + " · " + x + ", " + y + " (canvas size unknown)";
                } else {
                    // canvas may be null here, but only for alignments that do not need the canvas
                    // size. The returned pair holds the x and y offsets.
                    kotlin.Pair pair = SceneGeometry.offsetFromCorner(transform, canvas);
                    int alignedX = ((Number) pair.getFirst()).intValue();
                    int alignedY = ((Number) pair.getSecond()).intValue();
                    positionText = alignmentName + " · " + alignedX + ", " + alignedY;
                }
            }
            Widgets.infoRow("Position", positionText, null, $composer, 6);
            // source.index is shown one-based. For example, index = 0 and count = 3 gives "1 of 3".
            Widgets.infoRow("Layer", (source.index + 1) + " of " + source.count, null, $composer, 6);
            Boolean active = source.visible;
            // The audio row appears only when source.visible is non-null. true reads "muted" and false
            // reads "live".
            if (active == null) {
                $composer.startReplaceGroup(1418687296);
            } else {
                $composer.startReplaceGroup(1418687297);
                Widgets.infoRow("Audio", active.booleanValue() ? "muted" : "live", null, $composer, 6);
            }
            $composer.end(false);
            // The action row receives every callback together with the source and state, so each
            // button can act on the selected item.
            ComposableLambda actions = ComposableLambdas.rememberComposableLambda(356890818, new SceneActionsLambda(onHide, state, onLock, source, onRemove, onClose, onVisibility), $composer);
            // The actions are laid out in a flow that wraps, with 8.0 spacing.
            FlowLayout.show(null, new Spacing(8.0F, new SpacedByAlignment((byte) 2)), null, null, 0, 0, actions, $composer, 1572912, 61);
            // end(true) closes the node group opened by startReusableNode, which ends the column.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun block carries all seven arguments and the caller's $changed.
        SceneDetailsRecompose block = new SceneDetailsRecompose(source, state, onHide, onVisibility, onLock, onRemove, onClose, $changed);
        endRestartGroup.block = block;
    }

    /** The overlays card, plus the overlay form and scene-detail dialogs when they are open. */
    public static final void ObsOverlaysSection(StudioUiState connection, InitialStatus initialStatus, CloudStreamingSync sync, boolean configured, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1883694593);
        int $dirty;
        // A slot the caller already filled is kept as is. Otherwise the argument is checked, using
        // $composer.changedInstance instead of changed when that slot's high bit (8, 64 or 512) is set.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(connection) : $composer.changedInstance(connection)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? $composer.changed(initialStatus) : $composer.changedInstance(initialStatus)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= (($changed & 512) == 0 ? $composer.changed(sync) : $composer.changedInstance(sync)) ? 256 : 128;
        }
        // configured uses equality for its slot, 2048 when changed and 1024 when not, unless the
        // caller already filled bits 3072.
        int $dirty2 = ($changed & 3072) == 0 ? $dirty | ($composer.changed(configured) ? 2048 : 1024) : $dirty;
        // 1171 covers bit 0 and the low bits of all four slots, so the body can be skipped only
        // when none of the four changed.
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 1171) != 1170)) {
            Object remembered = $composer.rememberedValue();
            if (remembered == Composer.Empty) {
                // selectedScene starts as null and holds the BrowserSource whose detail dialog is
                // open. It is created once and kept for as long as this group exists.
                remembered = StateFactory.mutableStateOf(null);
                $composer.updateRememberedValue(remembered);
            }
            SnapshotMutableStateImpl selectedScene = (SnapshotMutableStateImpl) remembered;
            Object[] inputs = new Object[0];
            Object remembered2 = $composer.rememberedValue();
            if (remembered2 == Composer.Empty) {
                remembered2 = new EmptyListLambda((byte) 6);
                $composer.updateRememberedValue(remembered2);
            }
            // rememberSaveable with no inputs keeps the toggle across activity recreation. Its
            // first value comes from the remembered EmptyListLambda, and the next line reads it as
            // a Boolean.
            SnapshotMutableStateImpl overlaysToggle = (SnapshotMutableStateImpl) StateFactory.rememberSaveable(inputs, (Function0) remembered2, $composer);
            // overlaysActive needs all three conditions: the toggle on, the phase Connected and a
            // scene literally named "Overlays". For example, a connected studio without that scene
            // gives false even with the toggle on.
            boolean overlaysActive = ((Boolean) overlaysToggle.getValue()).booleanValue() && connection.connectionPhase == StudioConnectionPhase.Connected && connection.scenes.contains("Overlays");
            // hostContext is the value of AndroidLocals.owner at this point in the tree, and it is
            // captured by the effect below.
            Object hostContext = $composer.consume(AndroidLocals.owner);
            boolean changed = $composer.changed(overlaysActive) | $composer.changedInstance(hostContext);
            int syncBits = $dirty2 & 896;
            // sync counts as changed when its slot equals 256, or when bit 512 is set and
            // $composer.changedInstance(sync) reports it.
            boolean changed2 = changed | (syncBits == 256 || ($dirty2 & 512) != 0 && $composer.changedInstance(sync));
            Object remembered3 = $composer.rememberedValue();
            // The effect block is rebuilt when overlaysActive, hostContext or sync changes.
            // overlaysActive is passed along with it below.
            if (changed2 || remembered3 == Composer.Empty) {
                remembered3 = new EffectLambda(overlaysActive, hostContext, sync, null, (byte) 1);
                $composer.updateRememberedValue(remembered3);
            }
            // overlaysActive is passed to launchedEffect alongside the remembered block, so a
            // change in it reaches the effect together with the rebuilt block.
            ObsEffect.launchedEffect((SceneContentFunction) remembered3, $composer, overlaysActive);
            ComposableLambda block = ComposableLambdas.rememberComposableLambda(-565834042, new OverlaysTitleLambda(connection, configured), $composer);
            // The panel body receives both the toggle state and selectedScene, plus the
            // connection, overlaysActive, initialStatus and sync.
            ComposableLambda block2 = ComposableLambdas.rememberComposableLambda(-1227423515, new OverlaysPanel(connection, overlaysActive, initialStatus, sync, overlaysToggle, selectedScene), $composer);
            Widgets.section("Overlays", null, SectionId.Overlays, block, block2, $composer, 28038, 2);
            // The overlay form dialog is drawn only while initialStatus.pending is non-null.
            OverlayEditorState overlayForm = initialStatus.pending;
            if (overlayForm == null) {
                $composer.startReplaceGroup(899995409);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(899995410);
                List overlays = connection.scenes;
                // Each of the three references has its own remembered slot, so the same sync check
                // is repeated for each of them.
                int changed3 = syncBits != 256 && (($dirty2 & 512) == 0 || !$composer.changedInstance(sync)) ? 0 : 1;
                Object remembered4 = $composer.rememberedValue();
                if (changed3 != 0 || remembered4 == Composer.Empty) {
                    // This reference is bound to sync's changeOverlayForm method, and it becomes
                    // the form's onChange callback.
                    ChangeOverlayRef changeOverlayRef = new ChangeOverlayRef(1, sync, CloudStreamingSync.class, "changeOverlayForm", "changeOverlayForm(Lcom/dualirl/control/obs/OverlayFormValues;)V", 0, (byte) 2);
                    $composer.updateRememberedValue(changeOverlayRef);
                    remembered4 = changeOverlayRef;
                }
                Function1 stateUpdate = (Function1) remembered4;
                int changed4 = syncBits != 256 && (($dirty2 & 512) == 0 || !$composer.changedInstance(sync)) ? 0 : 1;
                Object remembered5 = $composer.rememberedValue();
                if (changed4 != 0 || remembered5 == Composer.Empty) {
                    OverlayActionRef overlayActionRef = new OverlayActionRef(0, sync, CloudStreamingSync.class, "saveOverlay", "saveOverlay()V", 0, (byte) 0);
                    $composer.updateRememberedValue(overlayActionRef);
                    remembered5 = overlayActionRef;
                }
                // Despite its name, clock is the reference to saveOverlay, passed as the form's
                // onSave.
                Function0 clock = (Function0) remembered5;
                int changed5 = syncBits != 256 && (($dirty2 & 512) == 0 || !$composer.changedInstance(sync)) ? 0 : 1;
                Object remembered6 = $composer.rememberedValue();
                if (changed5 != 0 || remembered6 == Composer.Empty) {
                    OverlayActionRef overlayActionRef2 = new OverlayActionRef(0, sync, CloudStreamingSync.class, "cancelOverlayForm", "cancelOverlayForm()V", 0, (byte) 1);
                    $composer.updateRememberedValue(overlayActionRef2);
                    remembered6 = overlayActionRef2;
                }
                // The constant 8 sets only the high bit of the first slot, so ObsOverlayForm
                // compares every argument itself.
                ObsOverlayForm(overlayForm, overlays, stateUpdate, clock, (Function0) remembered6, $composer, 8);
                $composer.end(false);
            }
            // The detail dialog is drawn only while selectedScene holds a source. Its dismiss
            // handler is a ChangeRef over selectedScene, created once.
            BrowserSource detail = (BrowserSource) selectedScene.getValue();
            if (detail == null) {
                $composer.startReplaceGroup(900294373);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(900294374);
                Object remembered7 = $composer.rememberedValue();
                if (remembered7 == Composer.Empty) {
                    remembered7 = new ChangeRef(selectedScene, (byte) 26);
                    $composer.updateRememberedValue(remembered7);
                }
                Function0 onHide = (Function0) remembered7;
                // The first content lambda captures sync, the selected source and selectedScene.
                // The dialog text is ObsCard.removeDialogText.
                ComposableLambda block3 = ComposableLambdas.rememberComposableLambda(601043609, new AccountLinkContent(sync, detail, selectedScene, (byte) 12), $composer);
                ComposableLambda block4 = ComposableLambdas.rememberComposableLambda(-534900837, new SaveLambda(selectedScene, (byte) 5), $composer);
                ComposableLambda block5 = ComposableLambdas.rememberComposableLambda(-1670845283, new ActionLambda(detail, (byte) 1), $composer);
                AlertDialogWidget.show(onHide, block3, null, block4, block5, ObsCard.removeDialogText, null, 0L, 0L, 0L, 0L, null, $composer, 1772598);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun block carries the four arguments and the caller's $changed.
        OverlaysRecompose block6 = new OverlaysRecompose(connection, initialStatus, sync, configured, $changed);
        endRestartGroup.block = block6;
    }

    /** Scene buttons for a connected OBS, followed by an inline notice if there is one. */
    public static final void ObsSceneList(StudioUiState connection, CloudStreamingSync sync, Composer $composer, int $changed) {
        // getClass on each argument throws at once for a null connection or sync, before the
        // restart group opens.
        connection.getClass();
        sync.getClass();
        $composer.startRestartGroup(-274618195);
        int $dirty = $changed | ($composer.changedInstance(connection) ? 4 : 2) | ($composer.changedInstance(sync) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            StudioConnectionPhase status = connection.connectionPhase;
            List scenes = connection.scenes;
            status.getClass();
            scenes.getClass();
            // Any phase other than Connected gives Hidden. A connected studio with no scenes gives
            // Pending, and otherwise the result is Buttons.
            ObsSectionKind sectionKind = status != StudioConnectionPhase.Connected ? ObsSectionKind.Hidden : scenes.isEmpty() ? ObsSectionKind.Pending : ObsSectionKind.Buttons;
            // The switch runs on the enum ordinal: 0 draws nothing, 1 draws the waiting text, and
            // 2 draws the program scene and the buttons.
            switch (sectionKind.ordinal()) {
                case 0:
                    $composer.startReplaceGroup(-1915075215);
                    $composer.end(false);
                    break;
                case 1:
                    $composer.startReplaceGroup(-1915073855);
                    TextWidget.text("Scenes appear once connected.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                    $composer.end(false);
                    break;
                case 2:
                    $composer.startReplaceGroup(762327537);
                    String programScene = connection.currentScene;
                    // The "Program scene" line appears only while currentScene is non-null.
                    if (programScene == null) {
                        $composer.startReplaceGroup(762342354);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(762342355);
                        TextWidget.text("Program scene: ".concat(programScene), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                        $composer.end(false);
                    }
                    Spacing startPadding = new Spacing(8.0F, new SpacedByAlignment((byte) 2));
                    Spacing contentPadding = new Spacing(8.0F, new SpacedByAlignment((byte) 2));
                    // The scene buttons lambda receives the connection and sync, and it is laid
                    // out in a wrapping flow with 8.0 spacing on both axes.
                    ComposableLambda block = ComposableLambdas.rememberComposableLambda(280489768, new SceneListLambda(connection, sync, (byte) 7), $composer);
                    FlowLayout.show(null, startPadding, contentPadding, null, 0, 0, block, $composer, 1573296, 57);
                    $composer.end(false);
                    break;
                default:
                    $composer.startReplaceGroup(-1915077168);
                    $composer.end(false);
                    WhenErrors.noBranch();
                    return;
            }
            // Only inline notices are kept here, the opposite of ObsContent's filter, so a given
            // notice is drawn either as a card there or as text here.
            StreamError notice = connection.error;
            if (notice == null || !notice.inline) {
                notice = null;
            }
            if (notice == null) {
                $composer.startReplaceGroup(762935539);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(762935540);
                String noticeText = notice.message;
                long color;
                // A failed notice uses the error color and any other uses onSurface. The choice
                // sits in its own replace group, closed right after.
                if (notice.failed) {
                    $composer.startReplaceGroup(-1608406808);
                    color = ((ObsColorScheme) $composer.consume(ColorSchemeKey.local)).error;
                } else {
                    $composer.startReplaceGroup(-1608405620);
                    color = ((ObsColorScheme) $composer.consume(ColorSchemeKey.local)).onSurface;
                }
                $composer.end(false);
                TextWidget.text(noticeText, null, color, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                // The dismiss reference is rebuilt when sync's bits are 32 or $composer.changedInstance(sync)
                // reports it.
                int changed = ($dirty & 112) != 32 && !$composer.changedInstance(sync) ? 0 : 1;
                Object remembered = $composer.rememberedValue();
                if (changed != 0 || remembered == Composer.Empty) {
                    remembered = new OverlayActionRef(0, sync, CloudStreamingSync.class, "dismissObsNotice", "dismissObsNotice()V", 0, (byte) 2);
                    $composer.updateRememberedValue(remembered);
                }
                // The button shows ObsCard.sceneNoticeDismissContent and calls the remembered
                // reference when clicked.
                ButtonWidget.show((Function0) remembered, null, false, null, null, null, ObsCard.sceneNoticeDismissContent, $composer, 805306368, 510);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun block carries connection, sync and the caller's $changed.
        endRestartGroup.block = new SceneRecompose((byte) 23, $changed, connection, sync);
    }
}
