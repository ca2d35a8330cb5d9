package unnamed;

/** Stand-in for Media3's Metadata.Entry: the type of the entries a track's metadata holds. */
public interface MetadataEntry {
}
