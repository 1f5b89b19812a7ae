// Stands in for the app's real server: an answer with a respCode other than "200" and its message.
package stubs.server;

/**
 * Thrown by a handler to answer with an error envelope (HTTP status stays 200).
 */
public class ApiError extends RuntimeException {
    public static final String BAD_REQUEST = "400";
    public static final String NOT_LOGGED_IN = "401";
    public static final String NOT_FOUND = "404";

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError bad(String message) {
        return new ApiError(BAD_REQUEST, message);
    }

    public static ApiError notLoggedIn() {
        return new ApiError(NOT_LOGGED_IN, "Please log in again");
    }
}
