package unnamed;

/**
 * Stands in for the UI runtime's OperationArgContainer: the int and object arguments one recorded
 * change-list operation was written with.
 */
public final class OpArgs {
    private final ObsWriter writer;
    private final int intStart;
    private final int objectStart;

    OpArgs(ObsWriter writer, int intStart, int objectStart) {
        this.writer = writer;
        this.intStart = intStart;
        this.objectStart = objectStart;
    }

    public int getInt(int index) {
        return writer.args[intStart + index];
    }

    public Object getObject(int index) {
        return writer.objects[objectStart + index];
    }

    public Object getSlot(int index) {
        return getObject(index);
    }
}
