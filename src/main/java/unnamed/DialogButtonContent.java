package unnamed;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content chosen by a byte id fixed at construction. Ids 0 and 1 take different argument types
 * from the rest, so the casts in g hold only when the id matches its call site.
 */
public final class DialogButtonContent implements Function3 {
    public final byte screenId;

    /**
     * Any byte is accepted; ids above 28, and negative ones, fall to the default label.
     */
    public DialogButtonContent(byte b) {
        this.screenId = b;
    }

    // Builds the content selected by screenId; every case but 1 emits a single text label
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Set in each button case. It is true unless flag 16 is on while flag 1 is off: for
        // example, 17 or 0 gives true and 16 gives false.
        boolean enabled;
        byte b = this.screenId;
        boolean fallback = false;
        // Flag added when flags 2 and 4 are both clear: 4 if composer.f accepts the scope,
        // otherwise 2.
        int i = 2;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                DividerScope scope = (DividerScope) first;
                Composer composer = (Composer) second;
                // Example: 0 with f true becomes 4; 4 & 19 is 0, not 18, so the content branch
                // runs.
                int intValue = (Integer) third;
                if ((intValue & 6) == 0) {
                    if (composer.changed(scope)) {
                        i = 4;
                    }
                    intValue |= i;
                }
                // Masks 19 against 18, so flag 2 also counts here: 18 takes the composer.Q branch,
                // while 19 and 16 pass.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18 ? true : fallback)) {
                    EmptyBox.show(Backgrounds.background(SizeModifiers.height(SizeModifiers.padding(EmptyModifier.INSTANCE, 0.0f, DividerDefaults.VERTICAL_SPACE, 1).c(SizeModifiers.fillWidth), DividerDefaults.THICKNESS), scope.color, Shapes.RECTANGLE), composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // The arguments here are a layout scope, a Measurable and Constraints instead of a composer. This
            // is the only case returning layoutScope.layout's result, sized placeable.width by placeable.height.
            case 1:
                MeasureScope layoutScope = (MeasureScope) first;
                Placeable placeable = ((Measurable) second).measure(((Constraints) third).value);
                int width = placeable.width;
                int height = placeable.height;
                LayoutScopeLambda extras = new LayoutScopeLambda((byte) 20);
                return layoutScope.layout(width, height, Collections.emptyMap(), extras, new PlacementLambda(placeable, (byte) 2));
            // Cases 2 and up share one shape and differ only in the label text.
            case 2:
                RowScope buttonScope = (RowScope) first;
                Composer composer2 = (Composer) second;
                int intValue2 = (Integer) third;
                // getClass throws NullPointerException on a null scope; the scope has no other use
                // here.
                buttonScope.getClass();
                enabled = (intValue2 & 17) != 16 ? true : fallback;
                if (composer2.shouldExecute(intValue2 & 1, enabled)) {
                    // Ids 7 and 15 and the default also show this label. Changing the text here
                    // leaves those unchanged.
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 3:
                RowScope buttonScope2 = (RowScope) first;
                Composer composer3 = (Composer) second;
                int intValue3 = (Integer) third;
                buttonScope2.getClass();
                enabled = (intValue3 & 17) != 16 ? true : fallback;
                if (composer3.shouldExecute(intValue3 & 1, enabled)) {
                    TextWidget.text("Retry", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 4:
                RowScope buttonScope3 = (RowScope) first;
                Composer composer4 = (Composer) second;
                int intValue4 = (Integer) third;
                buttonScope3.getClass();
                enabled = (intValue4 & 17) != 16 ? true : fallback;
                if (composer4.shouldExecute(intValue4 & 1, enabled)) {
                    TextWidget.text("Unlink this app", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 5:
                RowScope buttonScope4 = (RowScope) first;
                Composer composer5 = (Composer) second;
                int intValue5 = (Integer) third;
                buttonScope4.getClass();
                enabled = (intValue5 & 17) != 16 ? true : fallback;
                if (composer5.shouldExecute(intValue5 & 1, enabled)) {
                    TextWidget.text("Unlink", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // Ids 10, 13, 16, 19 and 27 also show "Cancel"; each copy must be edited on its own.
            case 6:
                RowScope buttonScope5 = (RowScope) first;
                Composer composer6 = (Composer) second;
                int intValue6 = (Integer) third;
                buttonScope5.getClass();
                enabled = (intValue6 & 17) != 16 ? true : fallback;
                if (composer6.shouldExecute(intValue6 & 1, enabled)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 7:
                RowScope buttonScope6 = (RowScope) first;
                Composer composer7 = (Composer) second;
                int intValue7 = (Integer) third;
                buttonScope6.getClass();
                enabled = (intValue7 & 17) != 16 ? true : fallback;
                if (composer7.shouldExecute(intValue7 & 1, enabled)) {
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            // Shares its label with id 14.
            case 8:
                RowScope buttonScope7 = (RowScope) first;
                Composer composer8 = (Composer) second;
                int intValue8 = (Integer) third;
                buttonScope7.getClass();
                enabled = (intValue8 & 17) != 16 ? true : fallback;
                if (composer8.shouldExecute(intValue8 & 1, enabled)) {
                    TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 9:
                RowScope buttonScope8 = (RowScope) first;
                Composer composer9 = (Composer) second;
                int intValue9 = (Integer) third;
                buttonScope8.getClass();
                enabled = (intValue9 & 17) != 16 ? true : fallback;
                if (composer9.shouldExecute(intValue9 & 1, enabled)) {
                    TextWidget.text("Link to Dual IRL account", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 10:
                RowScope buttonScope9 = (RowScope) first;
                Composer composer10 = (Composer) second;
                int intValue10 = (Integer) third;
                buttonScope9.getClass();
                enabled = (intValue10 & 17) != 16 ? true : fallback;
                if (composer10.shouldExecute(intValue10 & 1, enabled)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            // This is the only label call passing 0 instead of 6 in the argument after the
            // composer; all its other arguments match the other cases.
            case 11:
                RowScope buttonScope10 = (RowScope) first;
                Composer composer11 = (Composer) second;
                int intValue11 = (Integer) third;
                buttonScope10.getClass();
                enabled = (intValue11 & 17) != 16 ? true : fallback;
                if (composer11.shouldExecute(intValue11 & 1, enabled)) {
                    TextWidget.text("Open dualirl.app", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 12:
                RowScope buttonScope11 = (RowScope) first;
                Composer composer12 = (Composer) second;
                int intValue12 = (Integer) third;
                buttonScope11.getClass();
                enabled = (intValue12 & 17) != 16 ? true : fallback;
                if (composer12.shouldExecute(intValue12 & 1, enabled)) {
                    TextWidget.text("Copy code", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 13:
                RowScope buttonScope12 = (RowScope) first;
                Composer composer13 = (Composer) second;
                int intValue13 = (Integer) third;
                buttonScope12.getClass();
                enabled = (intValue13 & 17) != 16 ? true : fallback;
                if (composer13.shouldExecute(intValue13 & 1, enabled)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 14:
                RowScope buttonScope13 = (RowScope) first;
                Composer composer14 = (Composer) second;
                int intValue14 = (Integer) third;
                buttonScope13.getClass();
                enabled = (intValue14 & 17) != 16 ? true : fallback;
                if (composer14.shouldExecute(intValue14 & 1, enabled)) {
                    TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 15:
                RowScope buttonScope14 = (RowScope) first;
                Composer composer15 = (Composer) second;
                int intValue15 = (Integer) third;
                buttonScope14.getClass();
                enabled = (intValue15 & 17) != 16 ? true : fallback;
                if (composer15.shouldExecute(intValue15 & 1, enabled)) {
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 16:
                RowScope buttonScope15 = (RowScope) first;
                Composer composer16 = (Composer) second;
                int intValue16 = (Integer) third;
                buttonScope15.getClass();
                enabled = (intValue16 & 17) != 16 ? true : fallback;
                if (composer16.shouldExecute(intValue16 & 1, enabled)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 17:
                RowScope buttonScope16 = (RowScope) first;
                Composer composer17 = (Composer) second;
                int intValue17 = (Integer) third;
                buttonScope16.getClass();
                enabled = (intValue17 & 17) != 16 ? true : fallback;
                if (composer17.shouldExecute(intValue17 & 1, enabled)) {
                    TextWidget.text("Stream link", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            case 18:
                RowScope buttonScope17 = (RowScope) first;
                Composer composer18 = (Composer) second;
                int intValue18 = (Integer) third;
                buttonScope17.getClass();
                enabled = (intValue18 & 17) != 16 ? true : fallback;
                if (composer18.shouldExecute(intValue18 & 1, enabled)) {
                    TextWidget.text("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            case 19:
                RowScope buttonScope18 = (RowScope) first;
                Composer composer19 = (Composer) second;
                int intValue19 = (Integer) third;
                buttonScope18.getClass();
                enabled = (intValue19 & 17) != 16 ? true : fallback;
                if (composer19.shouldExecute(intValue19 & 1, enabled)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            case 20:
                RowScope buttonScope19 = (RowScope) first;
                Composer composer20 = (Composer) second;
                int intValue20 = (Integer) third;
                buttonScope19.getClass();
                enabled = (intValue20 & 17) != 16 ? true : fallback;
                if (composer20.shouldExecute(intValue20 & 1, enabled)) {
                    TextWidget.text("Add destination", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            case 21:
                RowScope buttonScope20 = (RowScope) first;
                Composer composer21 = (Composer) second;
                int intValue21 = (Integer) third;
                buttonScope20.getClass();
                enabled = (intValue21 & 17) != 16 ? true : fallback;
                if (composer21.shouldExecute(intValue21 & 1, enabled)) {
                    TextWidget.text("Open in Dual IRL Stream", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            // Ids 22 to 25 label the four protocol choices. Renumbering them changes which label
            // each caller gets.
            case 22:
                RowScope buttonScope21 = (RowScope) first;
                Composer composer22 = (Composer) second;
                int intValue22 = (Integer) third;
                buttonScope21.getClass();
                enabled = (intValue22 & 17) != 16 ? true : fallback;
                if (composer22.shouldExecute(intValue22 & 1, enabled)) {
                    TextWidget.text("SRT", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            case 23:
                RowScope buttonScope22 = (RowScope) first;
                Composer composer23 = (Composer) second;
                int intValue23 = (Integer) third;
                buttonScope22.getClass();
                enabled = (intValue23 & 17) != 16 ? true : fallback;
                if (composer23.shouldExecute(intValue23 & 1, enabled)) {
                    TextWidget.text("SRTLA", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                    break;
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
            case 24:
                RowScope buttonScope23 = (RowScope) first;
                Composer composer24 = (Composer) second;
                int intValue24 = (Integer) third;
                buttonScope23.getClass();
                enabled = (intValue24 & 17) != 16 ? true : fallback;
                if (composer24.shouldExecute(intValue24 & 1, enabled)) {
                    TextWidget.text("RTMP", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            case 25:
                RowScope buttonScope24 = (RowScope) first;
                Composer composer25 = (Composer) second;
                int intValue25 = (Integer) third;
                buttonScope24.getClass();
                enabled = (intValue25 & 17) != 16 ? true : fallback;
                if (composer25.shouldExecute(intValue25 & 1, enabled)) {
                    TextWidget.text("RTMPS", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                    break;
                } else {
                    composer25.skipToGroupEnd();
                    break;
                }
            case 26:
                RowScope buttonScope25 = (RowScope) first;
                Composer composer26 = (Composer) second;
                int intValue26 = (Integer) third;
                buttonScope25.getClass();
                enabled = (intValue26 & 17) != 16 ? true : fallback;
                if (composer26.shouldExecute(intValue26 & 1, enabled)) {
                    TextWidget.text("Delete", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                    break;
                } else {
                    composer26.skipToGroupEnd();
                    break;
                }
            case 27:
                RowScope buttonScope26 = (RowScope) first;
                Composer composer27 = (Composer) second;
                int intValue27 = (Integer) third;
                buttonScope26.getClass();
                enabled = (intValue27 & 17) != 16 ? true : fallback;
                if (composer27.shouldExecute(intValue27 & 1, enabled)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                    break;
                } else {
                    composer27.skipToGroupEnd();
                    break;
                }
            case 28:
                RowScope buttonScope27 = (RowScope) first;
                Composer composer28 = (Composer) second;
                int intValue28 = (Integer) third;
                buttonScope27.getClass();
                enabled = (intValue28 & 17) != 16 ? true : fallback;
                if (composer28.shouldExecute(intValue28 & 1, enabled)) {
                    TextWidget.text("Edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                    break;
                } else {
                    composer28.skipToGroupEnd();
                    break;
                }
            // Reached for every id not listed, including negative bytes, so an unknown id shows
            // "Try again" instead of failing.
            default:
                RowScope buttonScope28 = (RowScope) first;
                Composer composer29 = (Composer) second;
                int intValue29 = (Integer) third;
                buttonScope28.getClass();
                enabled = (intValue29 & 17) != 16 ? true : fallback;
                if (composer29.shouldExecute(intValue29 & 1, enabled)) {
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                    break;
                } else {
                    composer29.skipToGroupEnd();
                    break;
                }
        }
        // Every composer case returns unit whether or not its content branch ran; only case 1
        // returns anything else.
        return unit;
    }
}
