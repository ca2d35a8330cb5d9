package unnamed;

/** Stand-in for Media3's SeekMap: the common type of UnseekableMap and BinarySearchSeekMap. */
public interface SeekMap {
}
