package unnamed;

/** Stand-in for the UI toolkit's layout-node setters and the alignments the screens use. */
public final class LayoutDefaults {
    private LayoutDefaults() {
    }

    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeSetter.POLICY);
    public static final NodeSetter setLocals = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter setKeyHash = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);

    /**
     * All AlignmentSpec here; Compose types CenterVertically and Top as Alignment.Vertical.
     */
    public static final AlignmentSpec centerVertically = AlignmentSpec.CENTER_VERTICALLY;
    public static final AlignmentSpec top = AlignmentSpec.TOP;
    public static final AlignmentSpec topStart = AlignmentSpec.TOP_START;
    public static final AlignmentSpec center = AlignmentSpec.CENTER;
}
