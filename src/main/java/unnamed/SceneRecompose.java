/*
 * One class serves four composable bodies chosen by tag, casting first and second to what each tag
 * needs. The four-argument constructor keeps changed flags for the two restart tags. The
 * three-argument constructor sets changed to 0 for the text-only tags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Tag 10 restarts StreamingScreens.showConnectionDetails and tag 23 ObsScreens.ObsSceneList; tag 9
 * is the body of the "That didn't work" card (the failed action's message) and tag 11 a command
 * button's label (the command's text).
 */
public final class SceneRecompose implements Function2 {
    private final Object first;
    private final Object second;
    private final int changed;
    private final byte tag;

    public SceneRecompose(byte tag, int changed, Object first, Object second) {
        this.tag = tag;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    public SceneRecompose(Object first, Object second, byte tag) {
        this(tag, 0, first, second);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Tag 9 shows first's ActionError message. Tag 11 shows second's StudioAction through
        // CommandText.label, and first goes unread.
        switch (tag) {
            case 9:
                TextWidget.text(((ActionError) first).message, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                break;
            case 10:
                StreamingScreens.showConnectionDetails((ConnectionDetails) first, (Function0) second, composer, Flags.updateChangedFlags(changed | 1));
                break;
            case 11:
                TextWidget.text(CommandText.label((StudioAction) second), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                break;
            // Any tag other than 9, 10 and 11 reruns ObsSceneList, so tag 23 lands here.
            default:
                ObsScreens.ObsSceneList((StudioUiState) first, (CloudStreamingSync) second, composer, Flags.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
