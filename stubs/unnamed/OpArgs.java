package unnamed;

/**
 * Stands in for the UI runtime's OperationArgContainer: the int and object arguments one recorded
 * change-list operation was written with.
 */
public final class OpArgs {
    private final Operations operations;
    private final int intStart;
    private final int objectStart;

    OpArgs(Operations operations, int intStart, int objectStart) {
        this.operations = operations;
        this.intStart = intStart;
        this.objectStart = objectStart;
    }

    public int getInt(int index) {
        return operations.args[intStart + index];
    }

    public Object getObject(int index) {
        return operations.objects[objectStart + index];
    }

    public Object getSlot(int index) {
        return getObject(index);
    }
}
