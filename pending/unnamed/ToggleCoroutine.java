package unnamed;

public final class ToggleCoroutine extends us2 implements StateUpdate {
    /**
     * Chooses the step that r runs; values outside 0 to 2 behave as 3.
     */
    public final byte caseIndex;
    public final ToggleHost host;

    public ToggleCoroutine(ToggleHost host, ContinuationParam continuationParam, byte b) {
        super(1, continuationParam);
        this.caseIndex = b;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.caseIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        ToggleHost host = this.host;
        ContinuationParam continuationParam = (ContinuationParam) obj;
        switch (b) {
            case 0:
                new ToggleCoroutine(host, continuationParam, (byte) 0).r(unitValue);
                break;
            case 1:
                new ToggleCoroutine(host, continuationParam, (byte) 1).r(unitValue);
                break;
            case 2:
                new ToggleCoroutine(host, continuationParam, (byte) 2).r(unitValue);
                break;
            default:
                new ToggleCoroutine(host, continuationParam, (byte) 3).r(unitValue);
                break;
        }
        return unitValue;
    }

    @Override
    public final Object r(Object obj) {
        byte b = this.caseIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        ToggleHost host = this.host;
        // Each step passes the incoming result to checkResult before touching host, so host is
        // left unchanged if that call throws.
        switch (b) {
            case 0:
                ResultsKt.checkResult(obj);
                host.enabled = false;
                break;
            case 1:
                ResultsKt.checkResult(obj);
                host.refresh();
                break;
            case 2:
                ResultsKt.checkResult(obj);
                // Passes whatever enabled holds when this step runs.
                host.apply(host.enabled);
                break;
            default:
                ResultsKt.checkResult(obj);
                host.reset();
                break;
        }
        return unitValue;
    }
}
