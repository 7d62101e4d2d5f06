package com.franmontiel.persistentcookiejar;

// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar, not served here):
// an OkHttp cookie jar that keeps every cookie in memory (b) and the persistent ones in
// SharedPreferences (c), so that they outlive the process. The app sets b and c itself.

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {
    public SetCookieCache b;
    public SharedPrefsCookiePersistor c;

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        b.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            } else {
                // a session cookie replaces a stored persistent one of the same identity
                c.remove(cookie);
            }
        }
        c.saveAll(persistent);
    }

    /** The cookies that match the url; expired ones are dropped from the cache and the store. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = b.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
                c.remove(cookie);
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
