package unnamed;

/**
 * Stand-in for the UI runtime's parent composition context that a composer's lambdas are built
 * under. ContentSlot takes one and ignores it, so it has no members.
 */
public final class ParentLink {
}
