/*
 * Zero-state wrapper that forwards its stored arguments to FilterChip.show when invoked with a
 * composer. The incoming changed int is ignored and a fixed flag value from the constant 385 is
 * used instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final ComposableLambda label;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * leadingIcon, shape, colors and border are kept as untyped objects and passed through
     * unchanged.
     */
    public final Object leadingIcon;
    public final Object shape;
    public final Object colors;
    public final Object border;
    /**
     * Keeps only the low 16 bits of the constructor's defaults argument.
     */
    public final short defaults;
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The caller's changed value is only unboxed, which throws on null; the flags always come
        // from 385, so every invocation passes the same changed value.
        final int changed = Flags.updateChangedFlags(385);
        // Forwards the arguments in constructor order, with the composer and computed flags
        // inserted before defaults.
        FilterChip.show(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.border, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
    
    /**
     * changed is not kept. defaults is narrowed to short, so values beyond 16 bits wrap, e.g. 65537
     * becomes 1.
     */
    public ToggleContent(final boolean selected, final Function0 onClick, final ComposableLambda label, final Modifier modifier, final boolean enabled, final Object leadingIcon, final Object shape, final Object colors, final Object border, final int changed, final int defaults) {
        super();
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.defaults = (short)defaults;
    }
}
