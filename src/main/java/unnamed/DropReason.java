package unnamed;

import java.util.Set;

/**
 * Why a preview player dropped: the token was refused (HTTP 401 or 403), the stream can't be
 * played here, or a passing fault worth reconnecting for.
 */
public enum DropReason {
    Refused,
    Unplayable,
    Transient;

    /**
     * Playback error codes that another try of the same stream can't mend: a playlist or segment
     * the player can't read or doesn't support, a format it can't decode, content it may not
     * load (wrong content type, cleartext refused, a DRM scheme it lacks).
     */
    public static final Set<Integer> UNPLAYABLE_CODES = Set.of(
            2003, // ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE
            2007, // ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED
            3001, // ERROR_CODE_PARSING_CONTAINER_MALFORMED
            3002, // ERROR_CODE_PARSING_MANIFEST_MALFORMED
            3003, // ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
            3004, // ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED
            4001, // ERROR_CODE_DECODER_INIT_FAILED
            4004, // ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES
            4005, // ERROR_CODE_DECODING_FORMAT_UNSUPPORTED
            6001); // ERROR_CODE_DRM_SCHEME_UNSUPPORTED
}
