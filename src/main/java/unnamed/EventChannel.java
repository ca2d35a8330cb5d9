package unnamed;

/** A session screen's channel of events; the screen's effects are keyed on it and its content reads it. */
public final class EventChannel {
}
