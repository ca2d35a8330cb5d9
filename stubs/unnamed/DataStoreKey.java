package unnamed;

/** Stand-in for DataStore's preferencesDataStore(name) delegate: the name of the store's file. */
public final class DataStoreKey {
    public final String name;

    public DataStoreKey(String name) {
        this.name = name;
    }
}
