package unnamed;

public final class PidFilter {
    public static final PidFilter DEFAULT;
    public final RedundantGroupList filters;
    
    static {
        // DEFAULT has no groups, so its containsPid always returns false.
        DEFAULT = new PidFilter(GroupArray.EMPTY);
        KeyUtil.keyFor(0);
    }
    public PidFilter(GroupArray groups) {
        super();
        this.filters = RedundantGroupList.copyOf(groups);
    }
    /**
     * True when some group has at least one selected entry and its track group type equals pid. A
     * group with nothing selected never matches.
     */
    public final boolean containsPid(int pid) {
        int index;
        for(index = 0; index < this.filters.size(); ++index) {
            FilterGroup group = (FilterGroup)this.filters.get(index);
            boolean[] selected = group.selected;
            int entry;
            for(entry = 0; entry < selected.length; ++entry) {
                if(selected[entry] && group.trackGroup.type == pid) {
                    return true;
                }
            }
        }
        
        return false;
    }
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other != null) {
            // Requires the exact same class, not a subclass, before comparing the filter lists.
            if(PidFilter.class == other.getClass()) {
                return this.filters.equals(((PidFilter)other).filters);
            }
        }
        
        return false;
    }
    @Override
    public final int hashCode() {
        return this.filters.hashCode();
    }
}
