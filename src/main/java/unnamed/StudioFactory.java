package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Keeps which of the Cloud Streaming screen's sections are folded, as a flow the screen collects. */
public final class StudioFactory {
    public final MutableStateFlow items = StateFlowKt.MutableStateFlow(new HashSet<SectionId>());

    /** Folds the section if it is open, unfolds it if it is folded. */
    public void toggle(SectionId id) {
        Set<SectionId> next = new HashSet<>((Set<SectionId>) items.getValue());
        if (!next.remove(id)) {
            next.add(id);
        }
        items.setValue(next);
    }
}
