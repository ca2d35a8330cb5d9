package unnamed;

/** Stands in for the UI runtime's ChangeList: the operations recorded for one composition pass. */
public final class ChangeList {
    public final Operations out = new Operations();
}
