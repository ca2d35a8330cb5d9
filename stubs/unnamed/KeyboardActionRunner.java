package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

/** Stand-in for the text toolkit's KeyboardActionRunner: runs the action set for a keyboard action code. */
public final class KeyboardActionRunner {
    private final Map<Integer, Function0> actions;

    public KeyboardActionRunner(Map<Integer, Function0> actions) {
        this.actions = actions;
    }

    /** Runs the action for code; true when there was one, false when the code has none. */
    public Object perform(int code) {
        Function0 action = actions.get(code);
        if (action == null) {
            return Boolean.FALSE;
        }
        action.invoke();
        return Boolean.TRUE;
    }
}
