package app.cookies;

import androidx.core.view.e1_2;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.w;
import kotlin.sequences.f_2;

import okhttp3.HttpUrl;

public final class FilteringCookieJar extends PersistentCookieJar {
    /**
     * Filters only the cookies sent with this request, dropping those SessionCookieSelector
     * matches.
     */
    @Override
    public final List loadForRequest(HttpUrl url) {
        e1_2 cookies = w.d1(super.loadForRequest(url));
        SessionCookieSelector selector = SessionCookieSelector.INSTANCE;
        // keeps only the cookies the selector does not match
        f_2 filtered = new f_2(cookies, false, selector);
        // The lazy filtered sequence is copied into a new ArrayList, which is what callers
        // receive.
        ArrayList list = new ArrayList<>();
        Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
