package unnamed;

/** Stands in for the registry a composition local defaults to (CompositionLocalDefaults kind 26; owner unclear, no members called). */
public final class DefaultRegistry {
}
