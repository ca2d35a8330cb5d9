package unnamed;

import java.util.Map;

/** Stand-in for the text toolkit's KeyboardActionRunner: runs the action set for a keyboard action code. */
public final class KeyboardActionRunner {
    private final Map<Integer, Clock> actions;

    public KeyboardActionRunner(Map<Integer, Clock> actions) {
        this.actions = actions;
    }

    /** Runs the action for code; true when there was one, false when the code has none. */
    public Object perform(int code) {
        Clock action = actions.get(code);
        if (action == null) {
            return Boolean.FALSE;
        }
        action.invoke();
        return Boolean.TRUE;
    }
}
