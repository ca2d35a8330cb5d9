package unnamed;

public final class Tracks {
    public static final Tracks EMPTY;
    public final ImmutableList groups;
    
    static {
        // EMPTY has no groups, so its isTypeSelected always returns false.
        EMPTY = new Tracks(GroupArray.EMPTY);
        MediaUtil.intToStringMaxRadix(0);
    }
    public Tracks(GroupArray groups) {
        super();
        this.groups = ImmutableList.copyOf(groups);
    }
    /**
     * True when some group has at least one selected entry and its track group type equals trackType. A
     * group with nothing selected never matches.
     */
    public final boolean isTypeSelected(int trackType) {
        int index;
        for(index = 0; index < this.groups.size(); ++index) {
            TracksGroup group = (TracksGroup)this.groups.get(index);
            boolean[] selected = group.selected;
            int track;
            for(track = 0; track < selected.length; ++track) {
                if(selected[track] && group.trackGroup.type == trackType) {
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
            if(Tracks.class == other.getClass()) {
                return this.groups.equals(((Tracks)other).groups);
            }
        }
        
        return false;
    }
    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }
}
