package unnamed;

/** Stand-in for the layout information a container keeps on a child's ExtraLayoutParams; only its type is used. */
public final class LayoutInfo {
}
