package unnamed;

/** Stands in for the group view's selection: which child groups an iteration shows. */
public interface GroupFilter {
    boolean includes(GroupTable table, int group);
}
