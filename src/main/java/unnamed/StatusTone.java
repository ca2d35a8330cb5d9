package unnamed;

/** How a status chip reads: off, busy (on its way), on, or bad. */
public enum StatusTone {
    Off,
    Busy,
    On,
    Bad
}
