package unnamed;

public abstract class DefaultsHolder {
    /**
     * One shared instance, built with 0. create() returns a new list on every call.
     */
    public static final EntryList DEFAULT = new EntryList(0);

    public static final EntryList create() {
        return new EntryList();
    }
}
