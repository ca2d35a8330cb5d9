package unnamed

/** The HTTP methods the app's cloud calls use. */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
}
