package unnamed;

/**
 * The owner of a toggle that ToggleCoroutine's steps act on: its enabled flag, and its refresh,
 * apply and reset, which the owner defines.
 */
public abstract class ToggleHost {
    public boolean enabled;

    public abstract void refresh();

    public abstract void apply(boolean enabled);

    public abstract void reset();
}
