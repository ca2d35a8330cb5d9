package unnamed

/**
 * The overlay section's own state (CloudStreamingSync.overlayStatus, kept in the overlay holder's flow): the
 * add/edit form being filled in or saved, if any, and the last notice (a placed overlay's message).
 */
data class InitialStatus(
    @JvmField val pending: OverlayEditorState? = null,
    @JvmField val message: String? = null,
) {
    /** The compiled call with defaults: a set bit of [mask] leaves that value at its default (1 pending, 2 message). */
    constructor(pending: OverlayEditorState?, mask: Int) : this(if (mask and 1 != 0) null else pending, null)

    /** OverlaysPanel's name of [pending]: Add waits while a form is open. */
    @JvmField val pendingOverlay: OverlayEditorState? = pending
}
