package unnamed;

/** The app's cards that a section wrapper shows (ObsScreenTitle in the screens, SectionId in StreamUtils). */
public enum SectionId {
    QuickControls,
    IngestConnection,
    Status,
    ObsConfiguration,
    ObsRemote,
    Overlays,
    AdditionalIngests,
    AntiDrop,
    Destinations,
    Preflight
}
