package unnamed;

/** Stand-in for the UI toolkit's layout-node setters and the alignments the screens use. */
public final class LayoutDefaults {
    private LayoutDefaults() {
    }

    public static final NodeSetter setMeasurePolicy = new NodeSetter(NodeSetter.POLICY);
    public static final NodeSetter setLocals = new NodeSetter(NodeSetter.LOCALS);
    public static final NodeSetter setKeyHash = new NodeSetter(NodeSetter.KEY_HASH);
    public static final NodeSetter setModifier = new NodeSetter(NodeSetter.MODIFIER);

    public static final AlignmentSpec centerVertically = AlignmentSpec.CENTER_VERTICALLY;
    public static final AlignmentSpec top = AlignmentSpec.TOP;
    public static final AlignmentSpec topStart = AlignmentSpec.TOP_START;
    public static final AlignmentSpec center = AlignmentSpec.CENTER;

    // The callers' other spellings.
    public static final NodeSetter setPolicy = setMeasurePolicy;
    public static final NodeSetter SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeSetter C = setMeasurePolicy;
    public static final NodeSetter SET_LOCAL_MAP = setLocals;
    public static final NodeSetter B = setLocals;
    public static final NodeSetter setHashKey = setKeyHash;
    public static final NodeSetter SET_HASH = setKeyHash;
    public static final NodeSetter D = setKeyHash;
    public static final NodeSetter SET_MODIFIER = setModifier;
    public static final NodeSetter A = setModifier;
    public static final AlignmentSpec alignCenter = centerVertically;
    public static final AlignmentSpec alignTop = top;
    public static final AlignmentSpec alignStart = top;
    public static final AlignmentSpec t = centerVertically;
    public static final AlignmentSpec boxAlignment = topStart;
    public static final AlignmentSpec n = center;

    public static final Object referencePolicy = StateFactory.referencePolicy;
}
