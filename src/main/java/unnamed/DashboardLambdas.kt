/*
 * Holds the dashboard's small callable objects that StreamUtils composables pass around. Restart
 * objects call a StreamUtils function again with saved arguments and the change word's lowest bit
 * set. Content blocks compose texts, chips and lists into a Composer, click callbacks write
 * snapshot states or call CloudStreamingSync, and EffectBlock subclasses run suspend work. The
 * destination editor moves through four shared snapshot states (draft, editTarget, feedback and
 * submitting): DestinationsBody writes them, and PendingEffect clears them once the model's
 * pending action ends.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The dashboard's compiled lambda classes (StreamUtils.kt): restarts that compose a function
// again, section contents, callbacks and effects. The trailing byte picks the variant.

private fun caption(text: String, composer: Composer) {
    // Sets the text in the bodySmall style read from the composer's TextStyleKey.local. The
    // empty-list captions, headers and notes below go through here.
    TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, (composer.consume(TextStyleKey.local) as TextStyle).bodySmall, composer, 0, 0, 131070)
}

/** A composable block that runs its suspend body as an effect (scope, continuation). */
abstract class EffectBlock : Function2<Any?, Any?, Any?> {
    /**
     * Subclasses put their effect here; invoke supplies the scope it was given.
     */
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Wraps run in a suspend lambda so it can be started with the raw continuation argument
        // rather than through a coroutine builder.
        val body: suspend () -> Unit = { run(scope as CoroutineScope) }
        // Runs the body in the caller's continuation without dispatch. The result is either the
        // body's value or the suspension marker, which the caller must return unchanged.
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}

/** Re-composes a dashboard section: 0 all sections, 1/2 Anti-Drop, 3 Destinations, 4/5 Preflight, 6 Additional Ingests. */
class DashboardRestart(private val state: ObsUiState, private val model: CloudStreamingSync, private val changed: Int, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any {
        val c = composer as Composer
        // Only the lowest bit is added here; unlike the Java restarts, the word does not pass
        // through Flags.updateChangedFlags.
        val flags = changed or 1
        when (variant.toInt()) {
            0 -> StreamUtils.dashboardSections(state, model, c, flags)
            // Variants 1 and 2 make the same call, as do 4 and 5. Any other variant, 6 included,
            // falls to the extra-ingests section.
            1, 2 -> StreamUtils.antiDropSection(state, model, c, flags)
            3 -> StreamUtils.destinationsSection(state, model, c, flags)
            4, 5 -> StreamUtils.preflightSection(state, model, c, flags)
            else -> StreamUtils.extraIngestsSection(state, model, c, flags)
        }
        return Unit
    }
}

/** Re-composes a loaded section's content: 0 the ingest list, 1 the destination list. */
class SectionRestart(private val state: ObsUiState, private val model: CloudStreamingSync, private val items: Any, private val busy: Boolean,
                     private val access: Any, private val changed: Int, private val variant: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any {
        // Variant 0 treats items and access as the ingest catalog and its access. Any other
        // variant casts them as the destination list and its access, so a mismatched pair fails
        // with a ClassCastException.
        if (variant.toInt() == 0) {
            StreamUtils.extraIngestsContent(state, model, items as IngestList, busy, access as IngestAccess, composer as Composer, changed or 1)
        } else {
            StreamUtils.destinationsContent(state, model, items as List<*>, busy, access as DestinationAccess, composer as Composer, changed or 1)
        }
        return Unit
    }
}

/**
 * Replays StreamUtils.antiDropContent with the saved settings and busy flag.
 */
class AntiDropRestart(private val state: ObsUiState, private val model: CloudStreamingSync, private val settings: NetworkPolicy, private val busy: Boolean,
                      private val changed: Int, private val variant: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.antiDropContent(state, model, settings, busy, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * Replays StreamUtils.readStatusLabel with the saved text and loading flag.
 */
class LabelRestart(private val changed: Int, private val text: String, private val loading: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.readStatusLabel(text, loading, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * Replays the destination editor with every argument it was last composed with, including its
 * three callbacks.
 */
class FormRestart(private val form: DestinationForm, private val existing: Destination?, private val errorText: String?, private val saving: Boolean,
                  private val actionsEnabled: Boolean, private val onChange: (Any?) -> Any?, private val onSave: () -> Any?, private val onCancel: () -> Any?,
                  private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.destinationEditor(form, existing, errorText, saving, actionsEnabled, onChange, onSave, onCancel, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * Replays one destination card with its health, flags and callbacks.
 */
class DestinationRestart(private val destination: Destination, private val health: DestinationHealth?, private val editEnabled: Boolean, private val removing: Boolean,
                         private val removeEnabled: Boolean, private val onEdit: () -> Any?, private val onRemove: () -> Any?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.destinationCard(destination, health, editEnabled, removing, removeEnabled, onEdit, onRemove, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * Replays one ingest card; showDetails, reveal, removing and removeEnabled are passed in that
 * order.
 */
class IngestRestart(private val ingest: Ingest, private val showDetails: Boolean, private val reveal: Boolean, private val removing: Boolean,
                    private val removeEnabled: Boolean, private val onToggle: () -> Any?, private val onRemove: () -> Any?, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.ingestCard(ingest, showDetails, reveal, removing, removeEnabled, onToggle, onRemove, composer as Composer, changed or 1)
        return Unit
    }
}

/** 6: errorMessage(text, onRetry); 7: streamStatsBlock(title, stats). */
class TextRestart(private val variant: Byte, private val changed: Int, private val text: String, private val second: Any) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any {
        // Only variant 6 is the error message, with second cast to a retry callback; every other
        // variant casts second to StreamStats.
        if (variant.toInt() == 6) {
            StreamUtils.errorMessage(text, second as () -> Any?, composer as Composer, changed or 1)
        } else {
            StreamUtils.streamStatsBlock(text, second as StreamStats, composer as Composer, changed or 1)
        }
        return Unit
    }
}

/**
 * Replays StreamUtils.readNotice with the saved text.
 */
class NoticeRestart(private val what: String, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.readNotice(what, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * Replays the preview panel of the saved kind with the saved state and model.
 */
class PreviewRestart(private val kind: ControlAction, private val state: ObsUiState, private val model: CloudStreamingSync, private val changed: Int,
                     private val variant: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.previewPanel(kind, state, model, composer as Composer, changed or 1)
        return Unit
    }
}

/**
 * The notice banner's content (its text and a Dismiss button), or, with the caller's change
 * word, the banner's restart.
 */
class NoticeContent(private val notice: SectionNotice, private val onDismiss: Function0<Any?>, private val changed: Int = -1) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any {
        val c = composer as Composer
        // The default word of -1 selects the content form; any word from 0 up replays
        // noticeBannerPlaceholder instead.
        if (changed >= 0) {
            StreamUtils.noticeBannerPlaceholder(notice, onDismiss, c, changed or 1)
        } else {
            TextWidget.text(notice.text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
            // Dismiss is always enabled and calls onDismiss directly.
            ButtonWidget.textButton(onDismiss, null, true, null, null, null, null, UiConstants.dismissLabel, c, 0, 510)
        }
        return Unit
    }
}

/**
 * Headers and titles: 6 the ingest list's header (access), 8 the preflight header (the sample
 * time), 9 the remove dialog's title (the ingest).
 */
class TitleContent(private val subject: Any, private val variant: Byte) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // Variants 6 and 8 are named; any other variant casts subject to Ingest for the remove
        // title.
        when (variant.toInt()) {
            // The header's text depends only on allowed.
            6 -> caption(if ((subject as IngestAccess).allowed) "Extra Ingests your plan includes." else "Your plan doesn't include extra Ingests.", c)
            8 -> {
                // Takes the latest preview snapshot. With none, or one without sampledAt, the
                // header reads Not sampled yet.
                val sample = PreviewSupport.latest((subject as ObsUiState).data.previewSnapshots)
                val at = sample?.sampledAt
                // For example, a sample at 14:05:09 local time reads "Sampled at 14:05:09."
                caption(if (at == null) "Not sampled yet." else "Sampled at " + TimeFormatter.format(at) + ".", c)
            }
            else -> TextWidget.text("Remove " + (subject as Ingest).name + "?", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
        }
        return Unit
    }

    /**
     * Lets the same object serve where a scoped three-argument content is expected; the scope is
     * dropped.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any = invoke(composer, changed)
}

/** Destination texts: 0 the remove dialog's title, 1 the stream key field's note (the saved destination). */
class DestinationContent(private val destination: Destination?, private val variant: Byte) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // Variant 0 needs a non-null destination, since !! throws otherwise. An empty name falls
        // back to the id: a name of "" with id "yt1" gives "Remove yt1?", while a name of spaces
        // is kept as it is.
        if (variant.toInt() == 0) {
            val name = destination!!.name
            TextWidget.text("Remove " + (if (name.isEmpty()) destination.id else name) + "?", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
        } else {
            // A null destination, or one without a saved key, gets the platform hint.
            caption(if (destination != null && destination.hasKey) "Leave empty to keep the saved key." else "The key the platform gives you.", c)
        }
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any = invoke(composer, changed)
}

/** Clears the remembered selection (closes a confirm dialog). */
class DismissAction(private val selection: SnapshotMutableStateImpl, private val variant: Byte) : Function0<Any?> {
    override fun invoke(): Any {
        selection.value = null
        return Unit
    }
}

/** A dialog's Cancel button: clears the selection. */
class CancelContent(private val selection: SnapshotMutableStateImpl, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Variant 3 takes the ingest dialog's label; every other variant takes the destination
        // dialog's label.
        val label = if (variant.toInt() == 3) UiConstants.ingestCancelLabel else UiConstants.destinationCancelLabel
        // The button always clears the same selection state this content holds.
        ButtonWidget.textButton(DismissAction(selection, variant), null, true, null, null, null, null, label, composer as Composer, 0, 510)
        return Unit
    }
}

/** Opens the ingest's page. */
class OpenIngestAction(private val context: Context, private val ingest: Ingest, private val variant: Byte) : Function0<Any?> {
    override fun invoke(): Any {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ingest.openUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}

/** A form field's change: the form with field n (0 id … 5 max bitrate, 6 enabled) set, handed to onChange. */
class FormFieldUpdate(private val onChange: Function1<Any?, Any?>, private val form: DestinationForm, private val field: Byte) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        // Only maxBitrate is filtered: every non-digit is dropped, so "2,500k" becomes "2500".
        // Field 6 and any higher byte set enabled, casting value to Boolean.
        val updated = when (field.toInt()) {
            0 -> form.copy(id = value as String)
            1 -> form.copy(name = value as String)
            2 -> form.copy(platform = value as String)
            3 -> form.copy(url = value as String)
            4 -> form.copy(streamKey = value as String)
            5 -> form.copy(maxBitrate = (value as String).filter { it.isDigit() })
            else -> form.copy(enabled = value as Boolean)
        }
        // The form held here is not changed; only onChange receives the updated copy.
        onChange.invoke(updated)
        return Unit
    }
}

/**
 * Row contents: 0 the preview toggle's label (kind, its state), 1 the ingest's copy-address chips
 * (ingest, context), 2 the codec chips (form, onChange).
 */
class RowContent(private val first: Any, private val second: Any, private val variant: Byte) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        when (variant.toInt()) {
            0 -> {
                // Any kind other than ControlAction.Ingest is labelled Program.
                val kind = if (first == ControlAction.Ingest) "Ingest" else "Program"
                // For example, an Ingest kind whose state is visible reads "Hide Ingest preview".
                TextWidget.text((if ((second as ActionState).visible) "Hide " else "Show ") + kind + " preview", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
            }
            1 -> {
                // One button per ready-made address (labels SRT, SRTLA, RTMP, RTMPS); a click copies it.
                val ingest = first as Ingest
                val context = second as Context
                // The list order fixes each button's index, which gives both its key offset and
                // its DialogButtonContent byte, 22 to 25.
                val addresses = listOf(ingest.srtUrl, ingest.srtlaUrl, ingest.rtmpUrl, ingest.rtmpsUrl)
                for (index in addresses.indices) {
                    val address = addresses[index]
                    // An empty address gets no button, but the index still advances, so the
                    // remaining buttons keep their own keys and labels.
                    if (address.isEmpty()) continue
                    // The copy lambda captures this iteration's address; the clip's label is the
                    // ingest name.
                    val copy: () -> Any? = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(ingest.name, address))
                        Unit
                    }
                    ButtonWidget.outlinedButton(copy, null, true, null, null, null,
                        ComposableLambda(-1914281650 + index, false, DialogButtonContent((22 + index).toByte())), c, 0, 510)
                }
            }
            else -> {
                val form = first as DestinationForm
                val onChange = second as (Any?) -> Any?
                for (codec in VideoCodec.entries) {
                    val pick: () -> Any? = {
                        onChange.invoke(form.copy(codec = codec))
                        Unit
                    }
                    // Copy shows as the lowercase word "copy"; every other codec shows its id.
                    val label = if (codec == VideoCodec.Copy) "copy" else codec.id
                    // The label's hashCode serves as the lambda's key, so each codec's chip gets
                    // its own key.
                    FilterChip.show(form.codec == codec, pick, ComposableLambda(label.hashCode(), false, FixedText(label)), null, true, null, null, null, null, c, 0, 0)
                }
            }
        }
        return Unit
    }
}

/** Shows or hides the preview of kind. */
class PreviewToggle(private val current: ActionState, private val model: CloudStreamingSync, private val kind: ControlAction, private val variant: Byte) : Function0<Any?> {
    override fun invoke(): Any {
        // The new value comes from the captured current state, not from the model.
        model.setPreviewVisible(kind, !current.visible)
        return Unit
    }
}

/** The player's callbacks: 0 it plays (the model marks the preview playing), 1 it was closed (hidden). */
class PreviewEvent(private val model: CloudStreamingSync, private val kind: ControlAction, private val variant: Byte) : Function0<Any?> {
    override fun invoke(): Any {
        // Variant 0 reports playback; any other variant hides the preview of kind.
        if (variant.toInt() == 0) model.markPreviewPlaying(kind) else model.setPreviewVisible(kind, false)
        return Unit
    }
}

/** Fetches a preview token from the model; the result is the token or null. */
class PreviewLoader(private val model: CloudStreamingSync, private val unused: Any?, private val variant: Byte) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The scope argument is not read; the token comes from model.previewToken, and null stands
        // for no token.
        val body: suspend () -> String? = { model.previewToken() }
        // Returns the token directly if the call completes without suspending, otherwise the
        // suspension marker.
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<String?>)
    }
}

/** Runs the loader and keeps its token in the remembered state. */
class PreviewUrlEffect(private val load: Function2<Any?, Any?, Any?>, private val token: SnapshotMutableStateImpl, private val unused: Any?, private val variant: Byte) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // Bridges back into the loader's raw-continuation form: the loader resumes this
        // continuation with the token, which then lands in the remembered state.
        token.value = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont -> load.invoke(scope, cont) }
    }
}

/** While the "preflight" flag is on, reads the preflight stats now and every 10 seconds. */
class PreflightEffect(private val enabled: Boolean, private val model: CloudStreamingSync, private val unused: Any?) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // enabled is fixed at construction, so the loop ends only when the effect's coroutine is
        // cancelled, which delay observes. With enabled false, nothing is read.
        while (enabled) {
            // The first read happens at once; each later read starts 10,000 ms after the previous
            // load finishes.
            model.loadPreflight()
            delay(10_000L)
        }
    }
}

/**
 * Follows the pending destination save: when no action is pending any more and one was being
 * submitted, the editor closes on success (no message) and stays open with the message otherwise.
 */
class PendingEffect(private val data: DashboardData, private val submitting: SnapshotMutableStateImpl, private val editTarget: SnapshotMutableStateImpl, private val draft: SnapshotMutableStateImpl,
                    private val unused: Any?) : EffectBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // Both conditions are needed: a pending action with submitting true means the save is
        // still running, and no submission means no editor is waiting.
        if (data.pendingAction == null && submitting.value == true) {
            submitting.value = false
            // A pendingMessage left after the save keeps draft and editTarget, so the editor stays
            // open and DestinationsBody shows that message.
            if (data.pendingMessage == null) {
                editTarget.value = null
                draft.value = null
            }
        }
    }
}

/** Formats a time as the device's local "HH:mm:ss". */
class TimeFormatter(private val variant: Byte) : Function1<Any?, Any?> {
    /**
     * value must be a TemporalAccessor; anything else fails the cast.
     */
    override fun invoke(value: Any?): Any = format(value as TemporalAccessor)

    companion object {
        // ZoneId.systemDefault is read once, when the companion loads. HH is the 24-hour clock, so
        // 3:07:09 pm prints as 15:07:09.
        private val pattern = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.systemDefault())

        @JvmStatic
        fun format(time: TemporalAccessor): String = pattern.format(time)
    }
}

/** The extra-ingest list: a card for each Ingest; Remove selects it for the confirm dialog. */
class IngestListContent(private val busy: Boolean, private val access: IngestAccess, private val catalog: IngestList, private val data: DashboardData,
                        private val hasPending: Boolean, private val model: CloudStreamingSync, private val selected: SnapshotMutableStateImpl) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // The empty caption is shown on top of the loop, which then composes nothing.
        if (catalog.ingests.isEmpty()) {
            caption("No extra Ingests yet.", c)
        }
        // removing holds only while a RemoveIngest action is pending, and the spinner goes only to
        // the card whose ingest is selected.
        val removing = hasPending && data.pendingAction == ActionType.RemoveIngest
        for (ingest in catalog.ingests) {
            // Each ingest gets a group keyed by its id's hash, so the remembered reveal state
            // stays with its ingest when the list reorders.
            c.startReplaceGroup(ingest.id.hashCode())
            var reveal = c.rememberedValue()
            // The first composition of a group finds Composer.Empty and stores a new false state;
            // later passes reuse that state.
            if (reveal === Composer.Empty) {
                reveal = StateFactory.mutableStateOf(false)
                c.updateRememberedValue(reveal)
            }
            val revealState = reveal as SnapshotMutableStateImpl
            // Toggling treats any non-true value as false, so it flips between false and true.
            val toggle: () -> Any? = {
                revealState.value = revealState.value != true
                Unit
            }
            // Remove only sets selected; nothing is removed here.
            val remove: () -> Any? = {
                selected.value = ingest
                Unit
            }
            // access.allowed is passed as showDetails; Remove is enabled only when not busy and
            // nothing is pending.
            StreamUtils.ingestCard(ingest, access.allowed, revealState.value == true, removing && selected.value === ingest, !busy && !hasPending,
                toggle, remove, c, 0)
            c.end(false)
        }
        return Unit
    }
}

/** A destination card's buttons: Edit, and Remove with its spinner while removing. */
class DestinationButtons(private val editEnabled: Boolean, private val onEdit: Function0<Any?>, private val removeEnabled: Boolean, private val onRemove: Function0<Any?>,
                         private val removing: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // Edit and Remove are enabled separately; the removing flag only changes what the Remove
        // label content shows.
        ButtonWidget.textButton(onEdit, null, editEnabled, null, null, null, null, UiConstants.editLabel, c, 0, 506)
        ButtonWidget.textButton(onRemove, null, removeEnabled, null, null, null, null,
            ComposableLambdas.rememberComposableLambda(-1409356121, ActionMenuItem(3.toByte(), removing), c), c, 0, 506)
        return Unit
    }
}

/**
 * The destination list: a card for each (with its health from the last status), then the editor
 * while a draft is open, or "Add destination" when the plan allows it.
 */
class DestinationsBody(private val access: DestinationAccess, private val busy: Boolean, private val list: List<*>, private val state: ObsUiState,
                       private val data: DashboardData, private val withPending: Boolean, private val model: CloudStreamingSync, private val draft: SnapshotMutableStateImpl,
                       private val editTarget: SnapshotMutableStateImpl, private val feedback: SnapshotMutableStateImpl, private val pendingRemoval: SnapshotMutableStateImpl,
                       private val submitting: SnapshotMutableStateImpl) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // idle means neither busy nor a pending action. It gates Remove and Add, while Edit also
        // needs no open draft.
        val idle = !busy && !withPending
        if (list.isEmpty()) {
            caption("No destinations yet.", c)
        }
        // With no session, statuses is empty and every card gets null health.
        val statuses = state.session?.destinations ?: emptyList<DestinationStatus>()
        for (item in list) {
            val destination = item as Destination
            c.startReplaceGroup(destination.id.hashCode())
            // Status is matched by id; if several entries share an id, the first wins.
            val status = statuses.firstOrNull { it.id == destination.id }
            val health = if (status == null) null else DestinationHealth(status.state, status.restarts, status.error)
            // Edit opens a draft from the saved destination. The stream key starts empty, a
            // maxBitrate of 0 or less becomes an empty field, and a codec CodecRegistry does not
            // know becomes H264.
            val edit: () -> Any? = {
                editTarget.value = destination
                feedback.value = null
                draft.value = DestinationForm(destination.id, destination.name, destination.platform, destination.url, "",
                    if (destination.maxBitrate > 0) destination.maxBitrate.toString() else "",
                    CodecRegistry.lookup(destination.codec) ?: VideoCodec.H264, destination.enabled)
                Unit
            }
            val remove: () -> Any? = {
                pendingRemoval.value = destination
                Unit
            }
            // The spinner shows only on the card whose destination is pendingRemoval, compared by
            // identity, while a DeleteDestination action is pending.
            val removing = withPending && data.pendingAction == ActionType.DeleteDestination && pendingRemoval.value === destination
            // Edit is disabled while any draft is open, so only one editor is shown at a time.
            StreamUtils.destinationCard(destination, health, idle && draft.value == null, removing, idle, edit, remove, c, 0)
            c.end(false)
        }
        // An open draft takes the place of the Add button; each of the three branches opens a
        // replace group with its own key.
        val form = draft.value as DestinationForm?
        if (form != null) {
            c.startReplaceGroup(-1100383651)
            val change: (Any?) -> Any? = { value ->
                draft.value = value
                Unit
            }
            // Save checks in order for a blank id or URL, then for a bitrate parseNonNegativeInt
            // rejects. Only a form passing both sets submitting and calls saveDestination with
            // editTarget, which is null for a draft started by Add.
            val save: () -> Any? = {
                val current = draft.value as DestinationForm
                val bitrate = StreamUtils.parseNonNegativeInt(current.maxBitrate, true)
                if (current.id.isBlank() || current.url.isBlank()) {
                    feedback.value = "An ID and a URL are needed."
                } else if (bitrate == null) {
                    feedback.value = "Max bitrate must be a whole number of kbps."
                } else {
                    feedback.value = null
                    // submitting is set before the save call, so PendingEffect can close the
                    // editor once the pending action clears.
                    submitting.value = true
                    model.saveDestination(current, bitrate, editTarget.value as Destination?)
                }
                Unit
            }
            val cancel: () -> Any? = {
                draft.value = null
                editTarget.value = null
                feedback.value = null
                Unit
            }
            val saving = submitting.value == true
            // A local feedback message comes first; the model's pendingMessage shows only when no
            // action is pending.
            val error = (feedback.value as String?) ?: if (!withPending) data.pendingMessage else null
            // Fields stay editable while not saving and not busy; a pending action alone does not
            // lock them.
            StreamUtils.destinationEditor(form, editTarget.value as Destination?, error, saving, !saving && !busy, change, save, cancel, c, 0)
            c.end(false)
        } else if (access.allowed) {
            c.startReplaceGroup(-1100383652)
            // Add starts a fresh DestinationForm with no editTarget, so saveDestination later
            // receives null as the existing destination.
            val add: () -> Any? = {
                editTarget.value = null
                feedback.value = null
                draft.value = DestinationForm()
                Unit
            }
            ButtonWidget.primaryButton(add, null, idle, null, null, null, null, null, UiConstants.addDestinationLabel, c, 0, 506)
            c.end(false)
        } else {
            // With no draft and no access, an empty group still keeps the group structure.
            c.startReplaceGroup(-1100383653)
            c.end(false)
        }
        return Unit
    }
}

/** provideOverride's holder: the content to show in place of the fallback while one is set. */
class OverrideHolder(@JvmField val fallback: ComposableLambda) {
    /**
     * Starts true; once the holder leaves the composition the flag goes false, after which the
     * fallback no longer shows.
     */
    @JvmField
    var active = true
}

/** Marks the holder gone when it leaves the composition. */
class OverrideEffect(private val holder: OverrideHolder, private val variant: Byte) : Function1<Any?, Any?> {
    /**
     * invoke returns a new lambda rather than clearing the flag itself; the flag changes only when
     * that returned lambda runs.
     */
    override fun invoke(scope: Any?): Any = {
        holder.active = false
        Unit
    }
}

/** provideOverride's content: the content inside a box of the modifier, with the holder's fallback while nothing overrides it. */
class LocalContent(private val modifier: Modifier, private val overrideState: SnapshotMutableStateImpl, private val content: ComposableLambda,
                   private val holder: OverrideHolder, private val variant: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // Opens a layout node with a box measure policy and the given modifier, and ends it after
        // both contents so they become its children.
        val node = c.beginNode(-417329146, LayoutNode.LAYOUT)
        node.policy = MeasurePolicy(MeasurePolicy.BOX, null, null)
        node.modifier = modifier
        content.invoke(c, 0)
        // The fallback composes only while overrideState is null and the holder is still active,
        // so a set override or a departed holder hides it.
        if (overrideState.value == null && holder.active) {
            holder.fallback.invoke(c, 0)
        }
        c.endNode()
        return Unit
    }
}

/**
 * Replays StreamUtils.provideOverride with the saved modifier, key and content.
 */
class LocalRestart(private val modifier: Modifier, private val local: LocalKey, private val content: ComposableLambda, private val changed: Int,
                   private val variant: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any {
        StreamUtils.provideOverride(modifier, local, content, composer as Composer, changed or 1)
        return Unit
    }
}
