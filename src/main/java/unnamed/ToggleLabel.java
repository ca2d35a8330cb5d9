/*
 * Builds the reveal button's label by handing the inverse of the revealed state to an
 * ActionMenuItem and forwarding its arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** The password's Show/Hide button label: Hide while the password is shown. */
public final class ToggleLabel implements Function3 {
    private final SnapshotMutableStateImpl revealed;
    private final byte tag;

    public ToggleLabel(SnapshotMutableStateImpl revealed, byte tag) {
        this.revealed = revealed;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The state is read on every call, so the label follows each toggle.
        return new ActionMenuItem((byte) 4, !((Boolean) revealed.getValue())).invoke(scope, composer, changed);
    }
}
