package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stand-in for the UI toolkit's state builders: mutableStateOf, StateFlow.collectAsState and
 * rememberSaveable.
 */
public final class StateFactory {
    private StateFactory() {
    }

    /** The mutation policies: writes compare by equals (structural) or by identity (reference). */
    public static final Object structuralPolicy = new Object();
    public static final Object referencePolicy = new Object();

    public static SnapshotMutableStateImpl mutableStateOf(Object value) {
        return new SnapshotMutableStateImpl(value);
    }

    /**
     * The flow's current value as a state: read in every pass, and a collector started after the
     * pass writes each new value, which composes again. A new flow restarts the collector.
     */
    public static SnapshotMutableStateImpl collectAsState(StateFlow flow, Composer composer, int changed) {
        composer.startReplaceGroup(-1439883919);
        boolean flowChanged = composer.changedInstance(flow);
        Object remembered = composer.rememberedValue();
        Collected collected;
        if (flowChanged || remembered == Composer.Empty) {
            if (remembered instanceof Collected) {
                ((Collected) remembered).onForgotten();
            }
            collected = new Collected(flow);
            composer.updateRememberedValue(collected);
            Collected started = collected;
            composer.afterPass(started::start);
        } else {
            collected = (Collected) remembered;
        }
        collected.state.refresh(flow.getValue());
        composer.end(false);
        return collected.state;
    }

    /** The value init makes, remembered while the inputs stay equal. */
    public static Object rememberSaveable(Object[] inputs, Function0<?> init, Composer composer) {
        composer.startReplaceGroup(-202053668);
        boolean changed = false;
        for (Object input : inputs) {
            changed |= composer.changed(input);
        }
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Empty) {
            remembered = init.invoke();
            composer.updateRememberedValue(remembered);
        }
        composer.end(false);
        return remembered;
    }


    static final class Collected implements Composer.Forgettable {
        final StateFlow flow;
        final SnapshotMutableStateImpl state;
        Job job;
        boolean forgotten;

        Collected(StateFlow flow) {
            this.flow = flow;
            this.state = new SnapshotMutableStateImpl(flow.getValue());
        }

        void start() {
            if (!forgotten) {
                job = EffectJobs.collect(flow, value -> {
                    state.setValue(value);
                    return Unit.INSTANCE;
                });
            }
        }

        @Override
        public void onForgotten() {
            forgotten = true;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
    }
}
