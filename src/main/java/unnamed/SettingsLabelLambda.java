/*
 * Turns a byte index into one fixed piece of composable content: invoke, called with a Composer
 * and a change mask, asks the composer's shouldExecute whether to draw, then either emits a text
 * line, a progress spinner, an empty block or a back-arrow icon, or calls skipToGroupEnd.
 * Instances hold no state besides the index, so two instances with the same index draw the same
 * thing. The only shared state is the back-arrow icon, which index 13 builds on first use and
 * keeps in a static field of DelayUtils.
 */
package unnamed;

import kotlin.Unit;

// Draws one fixed piece of settings content, picked by caseIndex.
public final class SettingsLabelLambda implements SceneContentFunction {
    /**
     * Selects the branch of invoke; it is final and set only in the constructor, so an instance
     * always draws the same content. Indexes 0 to 28 have their own case, and every other value,
     * including negative bytes, falls to the default case.
     */
    public final byte caseIndex;

    /**
     * Accepts any byte value without a range check, since values with no matching case are handled
     * by the default branch in invoke.
     */
    public SettingsLabelLambda(byte caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * In every case composerArg must be a Composer and changedArg a boxed Integer. A different type throws
     * ClassCastException at the cast, and a null changedArg throws NullPointerException on unboxing. The
     * result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Declared once and assigned, from the unboxed changedArg, in whichever case runs.
        int changed;
        // execute starts false and a case can only set it true, so it holds just what the one case taken
        // computes.
        boolean execute = false;
        // Exactly one case runs per call; each ends in break, so no case falls through into the
        // next.
        switch (this.caseIndex) {
            case (byte) 0:
                Composer composer = (Composer) composerArg;
                // Unboxed after the Composer cast; the mask is read only through its two low bits.
                changed = (Integer) changedArg;
                // The flag is true unless the two low bits of changed are exactly 2. For example, changed = 2
                // or 6 gives false, and changed = 0, 1 or 3 gives true. Together with changed & 1 below, changed = 3
                // passes (1, true) and changed = 2 passes (0, false).
                if ((changed & 3) != 2) {
                    execute = true;
                }
                // Content is drawn only when shouldExecute returns true; otherwise skipToGroupEnd is called and nothing is
                // drawn. Every case follows this same shape.
                if (composer.shouldExecute(changed & 1, execute)) {
                    // Case 17 makes this same call, so indexes 0 and 17 draw the same spinner;
                    // apart from the composer, every argument is a fixed constant.
                    ProgressSpinner.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                    break;
                }
                // Reached only when shouldExecute returns false.
                composer.skipToGroupEnd();
                break;
            // Cases 1 to 12, 14, 18 to 27 and the default differ only in the string passed to
            // TextWidget.text; the other arguments, including 6, 0 and 262142, are the same
            // constants in each.
            case (byte) 1:
                // Each case declares its Composer under a new name because all cases of a switch
                // share one scope, so reusing a name would not compile; the casts themselves are
                // identical.
                Composer composer2 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                // With changed = 5, (5 & 3) is 1, so execute is true and 1 is passed; with changed
                // = 7, the call gets 1 and true.
                if (composer2.shouldExecute(changed & 1, execute)) {
                    // The string is passed as is, with no lookup or formatting, and composer2 is
                    // the same object as composerArg.
                    TextWidget.text("Low bitrate (kbps)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    break;
                }
                composer2.skipToGroupEnd();
                break;
            case (byte) 2:
                Composer composer3 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer3.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Offline bitrate (kbps)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                    break;
                }
                composer3.skipToGroupEnd();
                break;
            case (byte) 3:
                Composer composer4 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer4.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Round-trip time (ms)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                    break;
                }
                composer4.skipToGroupEnd();
                break;
            case (byte) 4:
                Composer composer5 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer5.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("0 turns it off", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                    break;
                }
                composer5.skipToGroupEnd();
                break;
            case (byte) 5:
                Composer composer6 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer6.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Retry attempts", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                    break;
                }
                composer6.skipToGroupEnd();
                break;
            case (byte) 6:
                Composer composer7 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer7.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Output bitrate cap (kbps)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                    break;
                }
                composer7.skipToGroupEnd();
                break;
            // From here the labels are plain int constants instead of (byte) casts; since
            // caseIndex is promoted to int for the switch, both forms match the same way, and
            // every label up to 28 fits in a byte.
            case 7:
                Composer composer8 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer8.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Blank for the default", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                    break;
                }
                composer8.skipToGroupEnd();
                break;
            case 8:
                Composer composer9 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer9.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Its address stops working and anything publishing to it is disconnected.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                    break;
                }
                composer9.skipToGroupEnd();
                break;
            case 9:
                Composer composer10 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer10.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("The destination is removed and no longer receives the stream.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                    break;
                }
                composer10.skipToGroupEnd();
                break;
            case 10:
                Composer composer11 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer11.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("To rename a destination, delete it and add it again.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                    break;
                }
                composer11.skipToGroupEnd();
                break;
            case 11:
                Composer composer12 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer12.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("ID", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                    break;
                }
                composer12.skipToGroupEnd();
                break;
            case 12:
                Composer composer13 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer13.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("kick-main", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                    break;
                }
                composer13.skipToGroupEnd();
                break;
            case 13:
                Composer composer14 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer14.shouldExecute(changed & 1, execute)) {
                    // The back arrow icon is built once and cached.
                    VectorIcon icon = DelayUtils.backArrowIcon;
                    // A null field means the icon has not been built yet; once it is set at the
                    // end of this block it is reused, so later calls skip all path building. The
                    // field lives in DelayUtils, so it is shared by every instance.
                    if (icon == null) {
                        // The builder gets the icon's name, four dimensions of 24.0 and further
                        // fixed arguments; it receives exactly one path below before build is
                        // called.
                        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = PathDefaults.fillType;
                        // The path is filled with one solid fill of ColorValues.defaultFill.
                        SolidFill fill = new SolidFill(ColorValues.defaultFill);
                        PathNodeBuilder path = new PathNodeBuilder((byte) 1);
                        // The outline starts at (20, 11). A relative step of (5.59, -5.59) is
                        // followed by an absolute lineTo to (12, 4), and from there the relative
                        // steps (-8, 8) and (8, 8) reach (4, 12) and (12, 20), the point and lower
                        // edge of the arrow's head.
                        path.moveTo(20.0f, 11.0f);
                        path.nodes.add(new HorizontalLineNode(7.83f));
                        path.lineToRelative(5.59f, -5.59f);
                        path.lineTo(12.0f, 4.0f);
                        path.lineToRelative(-8.0f, 8.0f);
                        path.lineToRelative(8.0f, 8.0f);
                        // This step ends at (13.41, 18.59), and the absolute lineTo to (7.83, 13)
                        // then turns back toward the shaft.
                        path.lineToRelative(1.41f, -1.41f);
                        path.lineTo(7.83f, 13.0f);
                        // This horizontal node and the relative vertical step of -2 bring the pen
                        // from (7.83, 13) back toward the start at (20, 11), and close joins the
                        // outline.
                        path.nodes.add(new HorizontalLineNode(20.0f));
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        // Attaches the collected nodes with the fill; this must happen before
                        // build, or the built icon would contain no path.
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // Stored only after build returns, so a throw during building leaves the
                        // field null and the next call tries again.
                        DelayUtils.backArrowIcon = icon;
                    }
                    // Draws the icon with the text "Back" on every call that passes shouldExecute,
                    // reusing the cached icon after the first build.
                    IconView.show(icon, "Back", null, 0L, composer14, 48);
                    break;
                }
                composer14.skipToGroupEnd();
                break;
            case 14:
                Composer composer15 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer15.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("This account doesn't have access to Cloud Streaming right now, so there is nothing to control here. This screen keeps checking while it is open. Plans are managed on the Skyline Relay website.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                    break;
                }
                composer15.skipToGroupEnd();
                break;
            case 15:
                Composer composer16 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer16.shouldExecute(changed & 1, execute)) {
                    // Reads the color scheme the composer provides under ColorSchemeKey.local and
                    // passes its error color; if that value is not an ObsColorScheme, the cast
                    // throws ClassCastException. This is the only text case with a color and with
                    // 262138 in place of 262142 as the last argument.
                    TextWidget.text("Skyline Relay could not be reached. This screen keeps retrying while it is open.", null, ((ObsColorScheme) composer16.consume(ColorSchemeKey.local)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262138);
                    break;
                }
                composer16.skipToGroupEnd();
                break;
            case 16:
                Composer composer17 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer17.shouldExecute(changed & 1, execute)) {
                    // Draws the block from EmptyContent, passing 0 as the second argument; nothing
                    // else is emitted for index 16.
                    EmptyContent.render(composer17, 0);
                    break;
                }
                composer17.skipToGroupEnd();
                break;
            case 17:
                Composer composer18 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer18.shouldExecute(changed & 1, execute)) {
                    // Same call as case 0, so index 17 draws exactly what index 0 draws.
                    ProgressSpinner.show(null, 0L, 0.0f, 0L, 0, 0.0f, composer18, 0, 63);
                    break;
                }
                composer18.skipToGroupEnd();
                break;
            case 18:
                Composer composer19 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer19.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Name", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                    break;
                }
                composer19.skipToGroupEnd();
                break;
            case 19:
                Composer composer20 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer20.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Address (http:// or https://)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                    break;
                }
                composer20.skipToGroupEnd();
                break;
            case 20:
                Composer composer21 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer21.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Width", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                    break;
                }
                composer21.skipToGroupEnd();
                break;
            case 21:
                Composer composer22 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer22.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Height", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                    break;
                }
                composer22.skipToGroupEnd();
                break;
            case 22:
                Composer composer23 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer23.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Custom CSS (blank restores OBS's default)", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                    break;
                }
                composer23.skipToGroupEnd();
                break;
            case 23:
                Composer composer24 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer24.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("From the side", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                    break;
                }
                composer24.skipToGroupEnd();
                break;
            case 24:
                Composer composer25 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer25.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("From the top or bottom", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                    break;
                }
                composer25.skipToGroupEnd();
                break;
            case 25:
                Composer composer26 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer26.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Reset the saved configuration?", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                    break;
                }
                composer26.skipToGroupEnd();
                break;
            case 26:
                Composer composer27 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer27.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Discard the saved scene collection and profile? The next server start uses the generic template. A running server keeps running but no longer saves its configuration back.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                    break;
                }
                composer27.skipToGroupEnd();
                break;
            case 27:
                Composer composer28 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer28.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("It is removed from every scene that shows it.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                    break;
                }
                composer28.skipToGroupEnd();
                break;
            case 28:
                Composer composer29 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                // Case 28 draws nothing even when shouldExecute returns true; only the false branch does any
                // work, calling skipToGroupEnd.
                if (!composer29.shouldExecute(changed & 1, execute)) {
                    composer29.skipToGroupEnd();
                    break;
                }
                break;
            // Catches indexes 29 to 127 and all negative bytes, which all draw the same text line.
            default:
                Composer composer30 = (Composer) composerArg;
                changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    execute = true;
                }
                if (composer30.shouldExecute(changed & 1, execute)) {
                    TextWidget.text("Update available", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                    break;
                }
                composer30.skipToGroupEnd();
                break;
        }
        // Unit.INSTANCE is returned whichever case ran, including case 28 and the skipped
        // branches; the emitted content is the only effect.
        return Unit.INSTANCE;
    }
}
