/*
 * Continuation for a suspending call in MultiRoleHolder. On resume it stores the value in result,
 * sets the sign bit of label, and re-enters runCloudStreamingAntidrop with itself. offset and
 * source are plain slots with no logic here.
 */
package unnamed;

public final class ResumeState extends Continuation {
    public long offset;
    public ActionCallback source;
    public Object result;
    public int label;
    public final MultiRoleHolder owner;

    public ResumeState(MultiRoleHolder multiRoleHolder, ContinuationParam continuation) {
        super(continuation);
        this.owner = multiRoleHolder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runCloudStreamingAntidrop(this);
    }
}
