/*
 * A static-only helper, not instantiable, that emits a text button whose content is a text widget
 * showing the given string.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A link-styled button: its text, and what a press does. */
public final class Links {
    private Links() {
    }

    public static void linkButton(String text, Function0 onClick, Composer composer, int changed) {
        // text.hashCode() serves as the key passed to rememberComposableLambda, so different texts
        // normally get different keys.
        ButtonWidget.textButton(onClick, null, false, null, null, null, ComposableLambdas.rememberComposableLambda(text.hashCode(), (kotlin.jvm.functions.Function3) (s, c, ch) -> {
            TextWidget.text(text, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        }, composer), composer, 805306368, 510);
    }
}
