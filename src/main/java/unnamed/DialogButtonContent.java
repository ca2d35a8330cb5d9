/*
 * Supplies the bodies of small composable slots through one Function3 whose invoke switches on
 * screenId. Id 0 draws a colored box that spans the width, id 1 measures one child and lays it out
 * at that child's size, and every other id puts one fixed text label into a row. The composing
 * cases share one pattern: unbox the change flags from the third argument, ask
 * composer.shouldExecute whether to emit, and otherwise call composer.skipToGroupEnd. No state is
 * shared between calls; the single field only picks the branch.
 */
package unnamed;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content chosen by a byte id fixed at construction. Ids 0 and 1 take different argument types
 * from the rest, so the casts in invoke hold only when the id matches its call site.
 */
public final class DialogButtonContent implements Function3 {
    /**
     * Any value outside 0 to 28, including a negative byte, goes to the default case, which emits
     * the same label as ids 2, 7 and 15.
     */
    public final byte screenId;

    /**
     * Only the id is stored and its range is never checked, so a mismatch between the id and the
     * argument types shows up later as a ClassCastException inside invoke.
     */
    public DialogButtonContent(byte screenId) {
        this.screenId = screenId;
    }

    // Builds the content selected by screenId; every case but 1 emits a single text label
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Set only by cases 2 and up; case 0 computes its test inline and case 1 never reads it.
        boolean execute;
        // Flag added when flags 2 and 4 are both clear: 4 if composer.changed accepts the scope,
        // otherwise 2.
        int scopeFlag = 2;
        // Every branch ends in break or return, so no case falls through into the next; after a
        // break, control reaches the shared return of Unit.INSTANCE.
        switch (this.screenId) {
            // Case 0 needs a DividerScope, a Composer and a boxed Integer; third must not be null,
            // because unboxing a null Integer throws.
            case 0:
                DividerScope scope = (DividerScope) first;
                Composer composer = (Composer) second;
                // Example: 0 with changed true becomes 4; 4 & 19 is 0, not 18, so the content branch
                // runs.
                int changed = (Integer) third;
                // composer.changed is consulted only when the caller passed neither flag. Example:
                // an incoming 2 gives 2 & 6 = 2, so this block is skipped and changed stays 2;
                // then 2 & 19 = 2, which is not 18.
                if ((changed & 6) == 0) {
                    // composer.changed is called at most once per invocation, and only on this
                    // path.
                    if (composer.changed(scope)) {
                        scopeFlag = 4;
                    }
                    // OR keeps every incoming bit. Example: 16 with changed false becomes 18, and
                    // 18 & 19 = 18, so the second argument of the test below is false.
                    changed |= scopeFlag;
                }
                // Masks 19 against 18, so flag 2 also counts here: 18 takes the composer.skipToGroupEnd branch,
                // while 19 and 16 pass.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // Built from EmptyModifier in call order: padding with the arguments 0 and
                    // DividerDefaults.VERTICAL_SPACE, then full width, then height
                    // DividerDefaults.THICKNESS, then a rectangle background in scope.color. The
                    // color is read from the scope on each call, so the caller sets it.
                    EmptyBox.show(Backgrounds.background(SizeModifiers.height(SizeModifiers.padding(EmptyModifier.INSTANCE, 0.0f, DividerDefaults.VERTICAL_SPACE, 1).then(SizeModifiers.fillMaxWidth), DividerDefaults.THICKNESS), scope.color, Shapes.RECTANGLE), composer, 0);
                    break;
                } else {
                    // Reached when shouldExecute returns false; the box is not emitted on this
                    // call.
                    composer.skipToGroupEnd();
                    break;
                }
            // The arguments here are a layout scope, a Measurable and Constraints instead of a composer. This
            // is the only case returning layoutScope.layout's result, sized placeable.width by placeable.height.
            case 1:
                // Here third must be Constraints; its value field is passed to measure, so the
                // child is measured exactly once per invocation.
                MeasureScope layoutScope = (MeasureScope) first;
                Placeable placeable = ((Measurable) second).measure(((Constraints) third).value);
                // The layout takes the placeable's measured size as is. Example: a 120 by 48
                // placeable gives a 120 by 48 layout.
                int width = placeable.width;
                int height = placeable.height;
                // Both lambdas are built fresh on each call. The PlacementLambda captures the
                // measured placeable, and layout gets an empty map as its third argument.
                LayoutScopeLambda extras = new LayoutScopeLambda((byte) 20);
                return layoutScope.layout(width, height, Collections.emptyMap(), extras, new PlacementLambda(placeable, (byte) 2));
            // Ids 2 to 28 and the default share one shape and differ only in the label, plus one
            // argument in case 11; first must be a RowScope, second a Composer, third a boxed
            // Integer.
            case 2:
                RowScope buttonScope = (RowScope) first;
                Composer composer2 = (Composer) second;
                int changed2 = (Integer) third;
                // getClass is called only for its side effect: a null first argument throws
                // NullPointerException here, since the cast above lets null through.
                buttonScope.getClass();
                // Example: 16 & 17 = 16, so execute is false; 0 and 17 both give true.
                execute = (changed2 & 17) != 16;
                // The low bit of the flags is passed separately from execute, so shouldExecute
                // sees both.
                if (composer2.shouldExecute(changed2 & 1, execute)) {
                    // Only the label and the composer carry real values; the other style arguments
                    // are null, 0 or false, and the closing 6, 0, 262142 are the same in every
                    // text case except 11.
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    break;
                } else {
                    // The label here is the same string as in cases 7, 15 and default, yet each
                    // case has its own copy, so changing one does not change the others.
                    composer2.skipToGroupEnd();
                    break;
                }
            // The only id with the Retry label. Example: changed3 of 0 gives 0 & 17 = 0, so
            // execute is true and 0 goes as the first argument.
            case 3:
                RowScope buttonScope2 = (RowScope) first;
                Composer composer3 = (Composer) second;
                int changed3 = (Integer) third;
                buttonScope2.getClass();
                execute = (changed3 & 17) != 16;
                if (composer3.shouldExecute(changed3 & 1, execute)) {
                    TextWidget.text("Retry", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Cases 4 and 5 carry different labels, one containing the other, so the ids are not
            // interchangeable. Example: 48 & 17 = 16 makes execute false.
            case 4:
                RowScope buttonScope3 = (RowScope) first;
                Composer composer4 = (Composer) second;
                int changed4 = (Integer) third;
                buttonScope3.getClass();
                execute = (changed4 & 17) != 16;
                if (composer4.shouldExecute(changed4 & 1, execute)) {
                    TextWidget.text("Unlink this app", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            // Example: changed5 of 33 gives 33 & 17 = 1, so execute is true and the low bit 1 is
            // passed first.
            case 5:
                RowScope buttonScope4 = (RowScope) first;
                Composer composer5 = (Composer) second;
                int changed5 = (Integer) third;
                buttonScope4.getClass();
                execute = (changed5 & 17) != 16;
                if (composer5.shouldExecute(changed5 & 1, execute)) {
                    TextWidget.text("Unlink", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            // First of six ids, with 10, 13, 16, 19 and 27, that emit the Cancel label; each holds
            // its own copy of the call, so a label change must be made in all six.
            case 6:
                RowScope buttonScope5 = (RowScope) first;
                Composer composer6 = (Composer) second;
                int changed6 = (Integer) third;
                buttonScope5.getClass();
                execute = (changed6 & 17) != 16;
                if (composer6.shouldExecute(changed6 & 1, execute)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            // Repeats the label of cases 2, 15 and default. Example: 49 & 17 = 17, so execute is
            // true.
            case 7:
                RowScope buttonScope6 = (RowScope) first;
                Composer composer7 = (Composer) second;
                int changed7 = (Integer) third;
                buttonScope6.getClass();
                execute = (changed7 & 17) != 16;
                if (composer7.shouldExecute(changed7 & 1, execute)) {
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            // Shares its label with case 14. Example: 18 & 17 = 16, so execute is false.
            case 8:
                RowScope buttonScope7 = (RowScope) first;
                Composer composer8 = (Composer) second;
                int changed8 = (Integer) third;
                buttonScope7.getClass();
                execute = (changed8 & 17) != 16;
                if (composer8.shouldExecute(changed8 & 1, execute)) {
                    TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            // Example: 19 & 17 = 17, not 16, so execute is true and the low bit 1 is passed first.
            case 9:
                RowScope buttonScope8 = (RowScope) first;
                Composer composer9 = (Composer) second;
                int changed9 = (Integer) third;
                buttonScope8.getClass();
                execute = (changed9 & 17) != 16;
                if (composer9.shouldExecute(changed9 & 1, execute)) {
                    TextWidget.text("Link to Dual IRL account", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            // Second Cancel id; its arguments match case 6 exactly.
            case 10:
                RowScope buttonScope9 = (RowScope) first;
                Composer composer10 = (Composer) second;
                int changed10 = (Integer) third;
                buttonScope9.getClass();
                execute = (changed10 & 17) != 16;
                if (composer10.shouldExecute(changed10 & 1, execute)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            // Same flag test as the other text cases. Example: 32 & 17 = 0, so execute is true.
            case 11:
                RowScope buttonScope10 = (RowScope) first;
                Composer composer11 = (Composer) second;
                int changed11 = (Integer) third;
                buttonScope10.getClass();
                execute = (changed11 & 17) != 16;
                if (composer11.shouldExecute(changed11 & 1, execute)) {
                    // The only text call that passes 0 rather than 6 before the closing 0 and
                    // 262142; copying another case's call over this one would change that value.
                    TextWidget.text("Open dualirl.app", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            // Example: 20 & 17 = 16, so execute is false.
            case 12:
                RowScope buttonScope11 = (RowScope) first;
                Composer composer12 = (Composer) second;
                int changed12 = (Integer) third;
                buttonScope11.getClass();
                execute = (changed12 & 17) != 16;
                if (composer12.shouldExecute(changed12 & 1, execute)) {
                    TextWidget.text("Copy code", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            // Third Cancel id.
            case 13:
                RowScope buttonScope12 = (RowScope) first;
                Composer composer13 = (Composer) second;
                int changed13 = (Integer) third;
                buttonScope12.getClass();
                execute = (changed13 & 17) != 16;
                if (composer13.shouldExecute(changed13 & 1, execute)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            // Second id with the label of case 8.
            case 14:
                RowScope buttonScope13 = (RowScope) first;
                Composer composer14 = (Composer) second;
                int changed14 = (Integer) third;
                buttonScope13.getClass();
                execute = (changed14 & 17) != 16;
                if (composer14.shouldExecute(changed14 & 1, execute)) {
                    TextWidget.text("Dismiss", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            // Third copy of the label shared with cases 2, 7 and default.
            case 15:
                RowScope buttonScope14 = (RowScope) first;
                Composer composer15 = (Composer) second;
                int changed15 = (Integer) third;
                buttonScope14.getClass();
                execute = (changed15 & 17) != 16;
                if (composer15.shouldExecute(changed15 & 1, execute)) {
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            // Fourth Cancel id.
            case 16:
                RowScope buttonScope15 = (RowScope) first;
                Composer composer16 = (Composer) second;
                int changed16 = (Integer) third;
                buttonScope15.getClass();
                execute = (changed16 & 17) != 16;
                if (composer16.shouldExecute(changed16 & 1, execute)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            // Example: 1 & 17 = 1, so execute is true and 1 is also the first argument.
            case 17:
                RowScope buttonScope16 = (RowScope) first;
                Composer composer17 = (Composer) second;
                int changed17 = (Integer) third;
                buttonScope16.getClass();
                execute = (changed17 & 17) != 16;
                if (composer17.shouldExecute(changed17 & 1, execute)) {
                    TextWidget.text("Stream link", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            // Example: 50 & 17 = 16, so execute is false and 50 & 1 = 0 is passed first.
            case 18:
                RowScope buttonScope17 = (RowScope) first;
                Composer composer18 = (Composer) second;
                int changed18 = (Integer) third;
                buttonScope17.getClass();
                execute = (changed18 & 17) != 16;
                if (composer18.shouldExecute(changed18 & 1, execute)) {
                    TextWidget.text("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            // Fifth Cancel id.
            case 19:
                RowScope buttonScope18 = (RowScope) first;
                Composer composer19 = (Composer) second;
                int changed19 = (Integer) third;
                buttonScope18.getClass();
                execute = (changed19 & 17) != 16;
                if (composer19.shouldExecute(changed19 & 1, execute)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            // Example: 3 & 17 = 1, so execute is true.
            case 20:
                RowScope buttonScope19 = (RowScope) first;
                Composer composer20 = (Composer) second;
                int changed20 = (Integer) third;
                buttonScope19.getClass();
                execute = (changed20 & 17) != 16;
                if (composer20.shouldExecute(changed20 & 1, execute)) {
                    TextWidget.text("Add destination", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            case 21:
                RowScope buttonScope20 = (RowScope) first;
                Composer composer21 = (Composer) second;
                int changed21 = (Integer) third;
                buttonScope20.getClass();
                execute = (changed21 & 17) != 16;
                if (composer21.shouldExecute(changed21 & 1, execute)) {
                    TextWidget.text("Open in Dual IRL Stream", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            // Ids 22 to 25 emit SRT, SRTLA, RTMP and RTMPS, one per id in that order.
            case 22:
                RowScope buttonScope21 = (RowScope) first;
                Composer composer22 = (Composer) second;
                int changed22 = (Integer) third;
                buttonScope21.getClass();
                execute = (changed22 & 17) != 16;
                if (composer22.shouldExecute(changed22 & 1, execute)) {
                    TextWidget.text("SRT", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            case 23:
                RowScope buttonScope22 = (RowScope) first;
                Composer composer23 = (Composer) second;
                int changed23 = (Integer) third;
                buttonScope22.getClass();
                execute = (changed23 & 17) != 16;
                if (composer23.shouldExecute(changed23 & 1, execute)) {
                    TextWidget.text("SRTLA", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                    break;
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
            case 24:
                RowScope buttonScope23 = (RowScope) first;
                Composer composer24 = (Composer) second;
                int changed24 = (Integer) third;
                buttonScope23.getClass();
                execute = (changed24 & 17) != 16;
                if (composer24.shouldExecute(changed24 & 1, execute)) {
                    TextWidget.text("RTMP", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            case 25:
                RowScope buttonScope24 = (RowScope) first;
                Composer composer25 = (Composer) second;
                int changed25 = (Integer) third;
                buttonScope24.getClass();
                execute = (changed25 & 17) != 16;
                if (composer25.shouldExecute(changed25 & 1, execute)) {
                    TextWidget.text("RTMPS", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                    break;
                } else {
                    composer25.skipToGroupEnd();
                    break;
                }
            // Example: 17 & 17 = 17, so execute is true.
            case 26:
                RowScope buttonScope25 = (RowScope) first;
                Composer composer26 = (Composer) second;
                int changed26 = (Integer) third;
                buttonScope25.getClass();
                execute = (changed26 & 17) != 16;
                if (composer26.shouldExecute(changed26 & 1, execute)) {
                    TextWidget.text("Delete", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                    break;
                } else {
                    composer26.skipToGroupEnd();
                    break;
                }
            // Last of the six Cancel ids.
            case 27:
                RowScope buttonScope26 = (RowScope) first;
                Composer composer27 = (Composer) second;
                int changed27 = (Integer) third;
                buttonScope26.getClass();
                execute = (changed27 & 17) != 16;
                if (composer27.shouldExecute(changed27 & 1, execute)) {
                    TextWidget.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                    break;
                } else {
                    composer27.skipToGroupEnd();
                    break;
                }
            // Highest id with its own case; 29 and above fall to default.
            case 28:
                RowScope buttonScope27 = (RowScope) first;
                Composer composer28 = (Composer) second;
                int changed28 = (Integer) third;
                buttonScope27.getClass();
                execute = (changed28 & 17) != 16;
                if (composer28.shouldExecute(changed28 & 1, execute)) {
                    TextWidget.text("Edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                    break;
                } else {
                    composer28.skipToGroupEnd();
                    break;
                }
            // With no range check, an id passed to the constructor but missing from this switch
            // silently shows this label instead of failing.
            default:
                RowScope buttonScope28 = (RowScope) first;
                Composer composer29 = (Composer) second;
                int changed29 = (Integer) third;
                buttonScope28.getClass();
                execute = (changed29 & 17) != 16;
                if (composer29.shouldExecute(changed29 & 1, execute)) {
                    TextWidget.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                    break;
                } else {
                    composer29.skipToGroupEnd();
                    break;
                }
        }
        // Returned after case 0 and every text case, whether they emitted or skipped; only case 1
        // returns a different value.
        return Unit.INSTANCE;
    }
}
