package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function1;

/** The sections the user has folded ({@code items}) and the call that folds or unfolds one ({@code toggle}). */
public final class ItemSelection {
    public final Set items;
    public final Function1 toggle;

    public ItemSelection(Set items, Function1 toggle) {
        this.items = items;
        this.toggle = toggle;
    }
}
