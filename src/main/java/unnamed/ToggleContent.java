package unnamed;

import kotlin.Unit;

public final class ToggleContent implements ComposeContent {
    public final boolean enabled;
    public final Clock slot;
    public final ComposableLambda modifier;
    public final Modifier label;
    public final boolean checked;
    public final Object colors;
    public final Object interaction;
    public final Object indication;
    public final Object dimens;
    public final short flags;
    @Override
    public final Object invoke(final Object o, final Object obj) {
        final Composer composer = (Composer)o;
        ((Integer)obj).getClass();
        // Changed flags are always derived from the fixed 385, whatever the caller passed.
        final int changed = Flags.update(385);
        FilterChip.show(this.enabled, this.slot, this.modifier, this.label, this.checked, this.colors, this.interaction, this.indication, this.dimens, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
    
    /**
     * mask is not kept. flags is narrowed to short, so values beyond 16 bits wrap, e.g. 65537
     * becomes 1.
     */
    public ToggleContent(final boolean enabled, final Clock slot, final ComposableLambda modifier, final Modifier label, final boolean checked, final Object colors, final Object interaction, final Object indication, final Object dimens, final int mask, final int flags) {
        super();
        this.enabled = enabled;
        this.slot = slot;
        this.modifier = modifier;
        this.label = label;
        this.checked = checked;
        this.colors = colors;
        this.interaction = interaction;
        this.indication = indication;
        this.dimens = dimens;
        this.flags = (short)flags;
    }
}
