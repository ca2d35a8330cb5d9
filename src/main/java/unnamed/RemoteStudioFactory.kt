package unnamed

/**
 * Makes the studio's remote socket connector for a ticket: ObsRemoteConnector opens
 * `<origin>/v1/cloud-streaming/obs-remote?ticket=…[&auto=1]` over [holder]'s client.
 */
class RemoteStudioFactory(private val holder: HttpClientHolder) : StudioClientFactory {
    override fun create(credentials: RemoteTicket, autoStart: Boolean): StudioConnector = StudioConnector { listener ->
        ObsRemoteConnector(ObsRemoteTicket(credentials.origin, credentials.ticket), autoStart, holder)
            .connect(PreviewImage(listener, 11.toByte()))
    }
}
