/*
 * Zero-argument callback tied to a composer whose action depends on step. Step 0 records a change
 * with null arguments and returns Unit, and any other step returns the composer's remembered
 * value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentSlot implements Function0
{
    public final byte step;
    public final Composer composer;
    
    /**
     * The parent argument is not stored and step is always 0, so this form always records a change
     * when invoked.
     */
    public ContentSlot(final Composer composer, final ParentLink parent) {
        super();
        this.step = 0;
        this.composer = composer;
    }
    
    @Override
    public final Object invoke() {
        switch (this.step) {
            default: {
                // Matches case 1, so any step other than 0 just reads the remembered value.
                return this.composer.rememberedValue();
            }
            case 1: {
                return this.composer.rememberedValue();
            }
            case 0: {
                this.composer.recordChange(null, null);
                return Unit.INSTANCE;
            }
        }
    }
    
    public ContentSlot(final Composer composer, final byte step) {
        super();
        this.step = step;
        this.composer = composer;
    }
}
