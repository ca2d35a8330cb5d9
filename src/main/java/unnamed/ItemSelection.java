package unnamed;

import java.util.Set;

/** The sections the user has folded ({@code items}) and the call that folds or unfolds one ({@code toggle}). */
public final class ItemSelection {
    public final Set items;
    public final StateUpdate toggle;

    public ItemSelection(Set items, StateUpdate toggle) {
        this.items = items;
        this.toggle = toggle;
    }
}
