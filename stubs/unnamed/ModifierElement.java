package unnamed;

/**
 * Stand-in for the UI toolkit's ModifierNodeElement: the value in a modifier chain that creates
 * its node once and updates that node when an unequal element takes its place.
 */
public abstract class ModifierElement {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
