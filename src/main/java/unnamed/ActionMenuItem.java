/*
 * Renders the text label of one menu action as a three-argument composable lambda. actionId picks
 * the wording and toggled picks between the two states. invoke casts its arguments to a row scope,
 * the composer and an int of changed flags. Each branch either emits its label or skips to the end
 * of the group. Cases 0, 4 and default choose between two literal texts by toggled, while cases 1
 * to 3 hand a fixed text and toggled to StreamUtils.readStatusLabel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ActionMenuItem implements Function3
{
    /**
     * Selects the label, where 0 to 4 each have their own branch and every other byte value,
     * negative ones included, falls to the mute branch.
     */
    public final byte actionId;
    /**
     * Chooses between the paired texts; for cases 1 to 3 it is passed through as an argument
     * instead.
     */
    public final boolean toggled;
    
    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        final RowScope scope = (RowScope)first;
        final Composer composer = (Composer)second;
        // Unboxing throws if the third argument is null, so callers must always pass an Integer.
        final int changed = (Integer)third;
        switch (this.actionId) {
            // Any actionId outside 0 to 4 lands here, so the action 7 shows "Unmute" when toggled
            // and "Mute" otherwise.
            default: {
                // Calling getClass only forces a null check on the scope; the scope is not
                // otherwise used.
                scope.getClass();
                // The second argument is true unless bits 0x11 read exactly 0x10, so changed =
                // 0x10 gives false and changed = 0x11 or 0x01 gives true.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    TextWidget.text(this.toggled ? "Unmute" : "Mute", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    // Taken when the composer reports no work, leaving the previously emitted
                    // label in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                scope.getClass();
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    TextWidget.text(this.toggled ? "Show" : "Hide", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                scope.getClass();
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    // The trailing 6 is a fixed changed-flag value passed through for the callee's
                    // own skipping logic.
                    StreamUtils.readStatusLabel("Delete", this.toggled, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                scope.getClass();
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    StreamUtils.readStatusLabel("Save destination", this.toggled, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                scope.getClass();
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    StreamUtils.readStatusLabel("Remove", this.toggled, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                scope.getClass();
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    TextWidget.text(this.toggled ? "Hide" : "Reveal", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
    
    public ActionMenuItem(final byte actionId, final boolean toggled) {
        super();
        this.actionId = actionId;
        this.toggled = toggled;
    }
}
