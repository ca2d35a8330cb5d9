/*
 * Runs one side effect chosen by the variant byte and returns its result: a File for variant 1, an
 * Offset for variant 5, and Unit for the others. Variant 0 asks the studio session manager to
 * switch scenes, and 2 passes a set's stored elements to a collector. Variant 3 sends the activity
 * PendingIntent of a text classification, and 4 launches an UpdateJob in a coroutine scope.
 * Variant 5 places a point on the text line under a dragged selection handle, and any other value
 * opens a fixed web page with the app's package as referrer.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One-shot task whose behaviour depends on the variant byte. The types of target and argument
 * differ per variant and must match the casts in invoke.
 */
public final class SideEffectTask implements Function0 {
    public final byte variant;
    public final Object target;
    public final Object argument;

    public SideEffectTask(Object target, Object argument, byte variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        // This is the request code used in variant 3 when the classified text is null.
        int fallbackHash = 0;
        Offset result = null;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (variant) {
            case 0:
                CloudStreamingSync cloudStreamingSync = (CloudStreamingSync) target;
                String sceneName = (String) argument;
                cloudStreamingSync.getClass();
                sceneName.getClass();
                StudioSessionManager studioSessionManager = cloudStreamingSync.streamManager;
                studioSessionManager.getClass();
                // The scene name travels inside SessionJob variant 12, and requireConnected gets
                // the action's label and true.
                studioSessionManager.requireConnected("Switching the scene", true, new SessionJob(sceneName, studioSessionManager, null, (byte) 12));
                break;
            case 1:
                Context context = (Context) target;
                // A key named prefs gives datastore/prefs.preferences_pb under the application
                // context's files directory, whichever context was passed.
                String fileName = ((DataStoreKey) argument).name.concat(".preferences_pb");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            case 2:
                ObjectSet objectSet = (ObjectSet) target;
                Collector collector = (Collector) argument;
                Object[] elements = objectSet.elements;
                long[] metadata = objectSet.metadata;
                // metadata holds one long per group of eight one-byte slot tags. With 3 longs,
                // lastIndex is 1 and groups 0 and 1 are visited. An array shorter than 2 skips the
                // loop entirely.
                int lastIndex = metadata.length - 2;
                // Passes every occupied slot of the set to the collector
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        long slot = metadata[i];
                        // The mask test yields the full mask only for a group with no occupied
                        // slot, so such a group is skipped without reading its bytes.
                        if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before lastIndex and 7 for lastIndex
                            // itself. With lastIndex = 1: i = 0 gives ~(-1) = 0, shifted 0, so
                            // count 8; i = 1 gives ~0 = -1, unsigned shift 1, so count 7.
                            int count = 8 - (~(i - lastIndex) >>> 31);
                            for (int slotIndex = 0; slotIndex < count; slotIndex++) {
                                // A tag below 128 (high bit clear) marks an occupied slot. Its
                                // element sits at group * 8 + slot, so group 2, slot 5 is
                                // elements[21]. Shifting by 8 brings the next slot's tag into the
                                // low byte.
                                if ((0xffL & slot) < 128L) {
                                    collector.add(elements[(i << 3) + slotIndex]);
                                }
                                slot >>= 8;
                            }
                            // Only the last group yields a count below 8, so this ends the loop
                            // after it. The i == lastIndex check covers a last group that the mask
                            // test skipped.
                            if (count != 8) {
                                break;
                            }
                        }
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                break;
            case 3:
                Context activityContext = (Context) target;
                TextClassification classification = (TextClassification) argument;
                CharSequence text = classification.getText();
                // The request code is the text's hashCode, or 0 for null text, so classifications
                // of equal text share one request code.
                Helpers.sendSafely(PendingIntent.getActivity(activityContext, text != null ? text.hashCode() : fallbackHash,
                        classification.getIntent(), 201326592));
                break;
            case 4:
                // The Function1 is wrapped in UpdateJob variant 1 and launched in the given scope,
                // and the task then returns Unit.
                CoroutineBuilders.launch((CoroutineScope) target, null, new UpdateJob((Function1) argument, null, (byte) 1), 1);
                break;
            case 5:
                TextFieldController controller = (TextFieldController) target;
                long size = ((SizeValue) ((SnapshotMutableStateImpl) argument).getValue()).packed;
                Offset handle = controller.currentDragPosition();
                // This packed starting value is returned whenever a lookup below comes up empty.
                // That covers no drag position, missing or empty text, no dragging handle, and no
                // layout state, layout result or layout text.
                long position = 9205357640488583168L;
                if (handle != null) {
                    long handleOffset = handle.packed;
                    StyledText styledText = controller.styledText();
                    if (styledText != null && styledText.text.length() != 0) {
                        HandleKind handleKind = (HandleKind) controller.draggingHandle.getValue();
                        int branch;
                        if (handleKind == null) {
                            branch = -1;
                        } else {
                            branch = HandleKindSwitchMap.$SwitchMap$unnamed$HandleKind[handleKind.ordinal()];
                        }
                        if (branch != -1) {
                            long coordinate;
                            // Branches 1 and 2 take the upper 32 bits of the packed selection, and
                            // branch 3 the lower 32 bits. Any other branch value ends in
                            // WhenErrors.noBranch.
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    WhenErrors.noBranch();
                                    return result;
                                }
                                long selection = controller.value().selection;
                                coordinate = selection & 0xffffffffL;
                            } else {
                                long selection = controller.value().selection;
                                coordinate = selection >> 32;
                            }
                            int offset = (int) coordinate;
                            LayoutState layoutState = controller.layoutState;
                            if (layoutState != null) {
                                LayoutResult layoutResult = layoutState.layoutResult();
                                if (layoutResult != null) {
                                    LayoutState currentLayoutState = controller.layoutState;
                                    if (currentLayoutState != null) {
                                        StyledText layoutText = (StyledText) currentLayoutState.holder.text;
                                        if (layoutText != null) {
                                            // The selection offset is mapped to the transformed
                                            // text and clamped to its length. On 10 characters a
                                            // mapped 15 becomes 10, and -2 becomes 0.
                                            int transformed = RangesKt.coerceIn(controller.offsetMapping.toTransformed(offset), 0, layoutText.text.length());
                                            // x is the handle's horizontal position in
                                            // layout-local coordinates, read as float bits from
                                            // the upper 32 bits.
                                            float x = Float.intBitsToFloat((int) (layoutResult.toLocal(handleOffset) >> 32));
                                            MultiLayout layout = layoutResult.layout;
                                            LineMetrics lineMetrics = layout.lineInfo;
                                            int line = lineMetrics.lineForOffset(transformed);
                                            float left = layout.lineLeft(line);
                                            float right = layout.lineRight(line);
                                            // Taking min and max of the line's left and right
                                            // edges keeps the clamp range valid whichever edge is
                                            // larger.
                                            float clampedX = RangesKt.coerceIn(x, Math.min(left, right), Math.max(left, right));
                                            // Only snap to the line when the handle is close enough to it
                                            if (SizeValue.same(size, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                float top = lineMetrics.lineTop(line);
                                                // centerY is the line's vertical middle, so top 40
                                                // and bottom 60 give 50. The x and y float bits are
                                                // then packed high and low into one long.
                                                float centerY = (lineMetrics.lineBottom(line) - top) / 2.0F + top;
                                                position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = new Offset(position);
                return result;
            default:
                Context context2 = (Context) target;
                AppInfo appInfo = (AppInfo) argument;
                appInfo.getClass();
                context2.getClass();
                // The referrer is an android-app URI built from the running package's name, and it
                // is passed along with a fixed page address.
                Uri uriParse = Uri.parse("android-app://" + context2.getPackageName());
                uriParse.getClass();
                Helpers.openUrl(context2, "https://app.example/control/#beta-download", uriParse);
                break;
        }
        return unit;
    }
}
