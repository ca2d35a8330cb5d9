package unnamed;

/** How far a card's data has loaded: idle, pending, failed, or ready (ObsScreens' config load state, StreamUtils' section loads). */
public abstract class LoadProgress {
}
