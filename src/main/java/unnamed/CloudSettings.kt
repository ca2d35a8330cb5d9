package unnamed

/**
 * The app's own Cloud Streaming settings: start the studio by itself when the cloud's OBS is
 * ready ([autoStart]), whether a stream session is [active], and whether the OBS studio feature
 * is on for the account ([studioEnabled]).
 */
data class CloudSettings(
    @JvmField val autoStart: Boolean = true,
    @JvmField val active: Boolean = false,
    @JvmField val studioEnabled: Boolean = false,
)
