/*
 * Runs one of four fixed actions on a ToggleHost as a one-argument suspend lambda. invoke makes a
 * new instance with the same host, the completion cast to ContinuationParam and the step index,
 * and runs its invokeSuspend straight away. invokeSuspend hands the incoming result to
 * throwOnFailure and then clears enabled, calls refresh, passes the current enabled value to
 * apply, or calls reset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCoroutine extends SuspendLambda implements Function1 {
    /**
     * Chooses the step that invokeSuspend runs; values outside 0 to 2 behave as 3.
     */
    public final byte caseIndex;
    public final ToggleHost host;

    public ToggleCoroutine(ToggleHost host, ContinuationParam continuationParam, byte caseIndex) {
        super(1, continuationParam);
        this.caseIndex = caseIndex;
        this.host = host;
    }

    /**
     * The completion must be a ContinuationParam or the cast throws. Out-of-range indexes become 3
     * in the new instance, and the value that invokeSuspend returns is dropped in favour of
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object completion) {
        byte caseIndex = this.caseIndex;
        Unit unitValue = Unit.INSTANCE;
        ToggleHost host = this.host;
        ContinuationParam continuationParam = (ContinuationParam) completion;
        switch (caseIndex) {
            case 0:
                new ToggleCoroutine(host, continuationParam, (byte) 0).invokeSuspend(unitValue);
                break;
            case 1:
                new ToggleCoroutine(host, continuationParam, (byte) 1).invokeSuspend(unitValue);
                break;
            case 2:
                new ToggleCoroutine(host, continuationParam, (byte) 2).invokeSuspend(unitValue);
                break;
            default:
                new ToggleCoroutine(host, continuationParam, (byte) 3).invokeSuspend(unitValue);
                break;
        }
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte caseIndex = this.caseIndex;
        Unit unitValue = Unit.INSTANCE;
        ToggleHost host = this.host;
        // Each step passes the incoming result to throwOnFailure before touching host, so host is
        // left unchanged if that call throws.
        switch (caseIndex) {
            case 0:
                CoroutineResults.throwOnFailure(result);
                host.enabled = false;
                break;
            case 1:
                CoroutineResults.throwOnFailure(result);
                host.refresh();
                break;
            case 2:
                CoroutineResults.throwOnFailure(result);
                // Reads enabled at the moment this step runs; step 0 sets it to false, so running
                // step 0 before step 2 makes apply receive false.
                host.apply(host.enabled);
                break;
            default:
                CoroutineResults.throwOnFailure(result);
                host.reset();
                break;
        }
        return unitValue;
    }
}
