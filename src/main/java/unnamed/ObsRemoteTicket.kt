package unnamed

/** Where to open the studio's remote socket: the cloud [url] (an http(s) origin) and the [ticket] that admits it. */
class ObsRemoteTicket(@JvmField val url: String, @JvmField val ticket: String)

/** The app's one HTTP client, shared by the cloud calls and the remote socket. */
class HttpClientHolder(@JvmField val httpClient: okhttp3.OkHttpClient)
