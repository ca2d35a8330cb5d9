package unnamed;

import java.util.Arrays;

/**
 * Stands in for the UI runtime's Operations: the recorded change-list operations in order, with
 * their int arguments in args and their object arguments in objects. begin(op) appends an op and
 * makes room for its arguments at the end of both arrays (op.intCount ints, op.objectCount objects).
 */
public final class Operations {
    public ProcessorBase[] ops = new ProcessorBase[16];
    public int opCount;
    public int[] args = new int[16];
    public int argCount;
    public Object[] objects = new Object[16];
    public int objectCount;

    public void begin(ProcessorBase op) {
        if (opCount == ops.length) {
            ops = Arrays.copyOf(ops, opCount * 2);
        }
        ops[opCount++] = op;
        argCount += op.intCount;
        if (argCount > args.length) {
            args = Arrays.copyOf(args, Math.max(argCount, args.length * 2));
        }
        objectCount += op.objectCount;
        if (objectCount > objects.length) {
            objects = Arrays.copyOf(objects, Math.max(objectCount, objects.length * 2));
        }
    }

    /** Sets object argument index of the operation last begun. */
    public static void setObject(Operations out, int index, Object value) {
        out.objects[out.objectCount - out.ops[out.opCount - 1].objectCount + index] = value;
    }

    /** Runs the recorded operations in order, then empties the list. */
    public void executeAndFlush(NodeApplier applier, SlotEditor slots, RememberTracker tracker, OpErrorContext errors) {
        int intStart = 0;
        int objectStart = 0;
        for (int index = 0; index < opCount; index++) {
            ProcessorBase op = ops[index];
            op.render(new OpArgs(this, intStart, objectStart), applier, slots, tracker, errors);
            intStart += op.intCount;
            objectStart += op.objectCount;
        }
        Arrays.fill(ops, 0, opCount, null);
        Arrays.fill(args, 0, argCount, 0);
        Arrays.fill(objects, 0, objectCount, null);
        opCount = 0;
        argCount = 0;
        objectCount = 0;
    }
}
