package unnamed

/** Where the cloud actions get the executor their calls go through (ApiClient2). */
interface RequestSource {
    val executor: RequestExecutor
}
