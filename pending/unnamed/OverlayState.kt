package unnamed

/**
 * The overlay section's own state (CloudStreamingSync.o, kept in the overlay holder's flow): the
 * open add/edit form, if any, and the last notice (a placed overlay's message).
 */
data class InitialStatus(
    @JvmField val form: OverlayEditorState? = null,
    @JvmField val message: String? = null,
)
