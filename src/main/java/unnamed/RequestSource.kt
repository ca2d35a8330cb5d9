package unnamed

/** Where the cloud actions get the executor their calls go through (CloudApiClient). */
interface RequestSource {
    val executor: RequestExecutor
}
