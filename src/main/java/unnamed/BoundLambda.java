package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A section selection's toggle bound to the StudioFactory that keeps it (tag 13). */
public final class BoundLambda implements Function1 {
    private final StudioFactory factory;
    private final byte tag;

    public BoundLambda(StudioFactory factory, byte tag) {
        this.factory = factory;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object id) {
        factory.toggle((SectionId) id);
        return Unit.INSTANCE;
    }
}
