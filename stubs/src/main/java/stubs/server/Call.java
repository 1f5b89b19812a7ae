// Stands in for the app's real server: one request as the handlers see it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Query, body (JSON or form, both read as a JSON object) and the session named by the u-token header.
 */
public class Call {
    public final Map<String, String> query;
    /** The parsed body: a JSON object, a JSON array, or an object built from form fields. */
    public final JsonElement body;
    /** The body as it came (a multipart upload's only form). */
    public final byte[] raw;
    /** The u-token header ("" when absent). */
    public final String token;
    /** The session the token names, or null when it names none (missing, unknown or expired). */
    public final Store.Session session;
    final Store store;

    Call(Map<String, String> query, JsonElement body, byte[] raw, String token, Store store) {
        this.query = query;
        this.body = body;
        this.raw = raw;
        this.token = token;
        this.store = store;
        this.session = token.isEmpty() ? null : store.sessions.get(token);
    }

    /** A value sent under key: body first, then query. Null when not sent. */
    public String str(String key) {
        if (body != null && body.isJsonObject()) {
            JsonObject object = body.getAsJsonObject();
            if (object.has(key)) {
                JsonElement value = object.get(key);
                if (value.isJsonNull()) {
                    return null;
                }
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
        }
        return query.get(key);
    }

    /** A value that must be sent and not be empty. */
    public String required(String key) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.bad("Missing " + key);
        }
        return value.trim();
    }

    public int intOr(String key, int fallback) {
        String value = str(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("Bad number for " + key + ": " + value);
        }
    }

    /** The logged-in user; answers 401 when the token names no logged-in user. */
    public User user() {
        if (session == null || session.userId == null) {
            throw ApiError.notLoggedIn();
        }
        User user = store.usersById.get(session.userId);
        if (user == null) {
            throw ApiError.notLoggedIn();
        }
        return user;
    }

    /**
     * For endpoints a guest may call: null without a token, the user with a valid one, 401 with a
     * token that names no session (unknown or expired).
     */
    public User userIfAny() {
        if (token.isEmpty()) {
            return null;
        }
        if (session == null) {
            throw ApiError.notLoggedIn();
        }
        return session.userId == null ? null : store.usersById.get(session.userId);
    }
}
