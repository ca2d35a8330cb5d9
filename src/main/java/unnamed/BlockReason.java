package unnamed;

/** Why a quick-control command can't be sent now; showStreamingStatus shows one text for each, in this order. */
public enum BlockReason {
    WaitingForStatus,
    NoStudioPlan,
    NoIngestPlan,
    NoCloudServer,
    ServerRunning,
    NoServer,
    ServerBusy,
    ServerNotRunning,
    StreamRunning,
    StreamNotRunning
}
