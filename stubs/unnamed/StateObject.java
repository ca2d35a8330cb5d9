package unnamed;

/**
 * Stand-in for the UI runtime's StateObject as a snapshot state list or map uses it: the state's
 * record chain, here a single record.
 */
public class StateObject {
    public StateRecord firstRecord;

    public StateObject(StateRecord firstRecord) {
        this.firstRecord = firstRecord;
    }
}
