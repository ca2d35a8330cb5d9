/*
 * Fills a flow row with buttons chosen by tag. Tag 5 reads first as a Context and second as
 * ConnectionDetails; any other tag reads them as StudioUiState and CloudStreamingSync. Each copy
 * button goes through copyButton, whose click lambda writes one address to the system clipboard.
 * Each scene button is given a SideEffectTask for its scene name.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Flow-row contents. Tag 5: the ingest details' copy buttons (SRT, SRTLA, RTMP, RTMPS, and the
 * stream link when there is one), each putting its ready-made address on the clipboard. Tag 7: one
 * button per OBS scene, switching the program scene to it.
 */
public final class SceneListLambda implements Function3 {
    private final Object first;
    private final Object second;
    private final byte tag;

    public SceneListLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only tag 5 takes this branch; every other tag, not just 7, draws scene buttons.
        if (tag == 5) {
            Context context = (Context) first;
            ConnectionDetails details = (ConnectionDetails) second;
            copyButton(context, details.srtUrl, (byte) 1, composer);
            copyButton(context, details.srtlaUrl, (byte) 2, composer);
            copyButton(context, details.rtmpUrl, (byte) 3, composer);
            copyButton(context, details.rtmpsUrl, (byte) 4, composer);
            // An empty address leaves out the fifth button. The two branch keys differ so the
            // composer can track whether the button is there, and end(false) closes whichever
            // group opened.
            if (details.address.length() > 0) {
                composer.startReplaceGroup(-710788717);
                copyButton(context, details.address, (byte) 5, composer);
            } else {
                composer.startReplaceGroup(-710788718);
            }
            composer.end(false);
        } else {
            StudioUiState connection = (StudioUiState) first;
            CloudStreamingSync sync = (CloudStreamingSync) second;
            // Each scene gets its own label lambda that captures its name; an empty scene list
            // leaves the row empty.
            for (String name : (List<String>) connection.scenes) {
                Function3 label = (s, c, ch) -> {
                    TextWidget.text(name, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 131070);
                    return Unit.INSTANCE;
                };
                // The click action is a SideEffectTask of kind 0, given the sync and this scene's
                // name.
                ButtonWidget.outlinedButton(new SideEffectTask(sync, name, (byte) 0), null, false, null, null, null, null, null,
                        ComposableLambdas.rememberComposableLambda(280489769, label, composer), composer, 805306368, 510);
            }
        }
        return Unit.INSTANCE;
    }

    // A button labelled by ActionDispatcher's kind that copies address to the clipboard.
    private static void copyButton(Context context, String address, byte kind, Composer composer) {
        // The clipboard service is looked up on every click, and the clip carries the address as
        // plain text labelled "address".
        Function0 copy = () -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("address", address));
            return Unit.INSTANCE;
        };
        // The lambda key is offset by kind, so kinds 1 to 5 get five different keys.
        ButtonWidget.outlinedButton(copy, null, false, null, null, null, null, null,
                ComposableLambdas.rememberComposableLambda(-710788716 + kind, new ActionDispatcher(kind), composer), composer, 805306368, 510);
    }
}
