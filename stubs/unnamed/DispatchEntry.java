package unnamed;

/** Stands in for the object CompositionLocalDefaults kind 1 touches before giving its default (owner unclear; no members are read). */
public final class DispatchEntry {
}
