package unnamed;

import java.io.IOException;

/**
 * Stand-in for Media3's HttpDataSource.InvalidResponseCodeException: a request answered with a
 * status other than 2xx.
 */
public class InvalidResponseCodeException extends IOException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode, String message) {
        super("Response code: " + responseCode + (message != null ? " (" + message + ")" : ""));
        this.responseCode = responseCode;
    }
}
