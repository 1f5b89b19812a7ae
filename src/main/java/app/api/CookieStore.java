/*
 * Keeps OkHttp cookies in memory for each instance and publishes the most recent response's
 * cookies through a static field that all instances share. Incoming cookies replace stored ones
 * with the same name, domain and path, and requests get the stored cookies that match the URL and
 * have not expired.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    public final List<Cookie> savedCookies = new ArrayList<>();
    public static  List<Cookie> latestCookies;

    public static void setLatestCookies(List<Cookie> latestCookies) {
        CookieStore.latestCookies = latestCookies;
    }
    @Override public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // The matching cookie is removed before the expiry check, so an incoming cookie whose
            // expiry has already passed deletes the stored one and is not added back.
            savedCookies.removeIf(old -> old.name().equals(cookie.name())
                    && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()));
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                savedCookies.add(cookie);
            }
        }
        // latestCookies is replaced by each response's batch, not by the accumulated list.
        setLatestCookies(cookies);
    }

    @Override public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : savedCookies) {
            // Expiry is checked again because a cookie can lapse after it was saved. Lapsed
            // cookies are skipped here but stay in savedCookies.
            if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                result.add(cookie);
            }

        }

        return result;

    }



}
