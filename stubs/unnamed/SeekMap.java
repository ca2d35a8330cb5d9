package unnamed;

/** Stand-in for Media3's SeekMap: the common type of UnseekableMap and SeekMapOutput. */
public interface SeekMap {
}
