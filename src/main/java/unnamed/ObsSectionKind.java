package unnamed;

/** What the scene list shows: nothing (not connected), a waiting text (no scenes yet), or the scene buttons. */
public enum ObsSectionKind {
    Hidden,
    Pending,
    Buttons
}
